package app.payment;

/** Registry slot message; its fields are not in this fragment (see app.proto.EmptyMessage). */
public class RegisteredMessageTwentyFour extends app.proto.EmptyMessage {
}
