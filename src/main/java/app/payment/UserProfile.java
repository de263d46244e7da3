package app.payment;

/** Nested message; its fields are not in this fragment (see app.proto.EmptyMessage). */
public class UserProfile extends app.proto.EmptyMessage {
}
