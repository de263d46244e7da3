package app.messages;

/**
 * Holds one current value.
 */
public final class TravelMode {
    public Object current;
}
