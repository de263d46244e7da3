package app.messages;

/**
 * Holds one value value.
 */
public final class Quote {
    public Object value;
}
