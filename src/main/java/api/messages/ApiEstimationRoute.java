package api.messages;

/** Nested message; its fields are not in this fragment (see app.proto.EmptyMessage). */
public class ApiEstimationRoute extends app.proto.EmptyMessage {
}
