package status;

/** How a row's tag is coloured. */
public enum Level {
    NORMAL, SUCCESS, ERROR
}
