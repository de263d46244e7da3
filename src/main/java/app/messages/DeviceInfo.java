package app.messages;

/**
 * Holds one value value.
 */
public final class DeviceInfo extends app.proto.EmptyMessage {
    public Object value;
}
