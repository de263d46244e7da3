package callbacks;

/**
 * The holder with no callback.
 */
public enum EmptyCallbackHolder {
    INSTANCE
}
