package api.messages;

/** Registry slot message; its fields are not in this fragment (see app.proto.EmptyMessage). */
public class ApiCommission extends app.proto.EmptyMessage {
}
