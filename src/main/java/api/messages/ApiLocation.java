package api.messages;

/** Registry slot message; its fields are not in this fragment (see app.proto.EmptyMessage). */
public class ApiLocation extends app.proto.EmptyMessage {
}
