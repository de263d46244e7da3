package app.payment;

/** Nested message; its fields are not in this fragment (see app.proto.EmptyMessage). */
public class ActionEvent extends app.proto.EmptyMessage {
}
