package app.messages;

/**
 * Holds one value value.
 */
public final class DeviceInfo {
    public Object value;
}
