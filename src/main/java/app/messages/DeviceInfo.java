package app.messages;

/** Registry slot message; its wire fields are not in this fragment (see app.proto.EmptyMessage). */
public class DeviceInfo extends app.proto.EmptyMessage {
    public Object value;
}
