package api.messages;

/** Registry slot message; its fields are not in this fragment (see app.proto.EmptyMessage). */
public class ApiDeviceInfo extends app.proto.EmptyMessage {
}
