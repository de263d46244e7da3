package app.payment;

/** Registry slot message; its fields are not in this fragment (see app.proto.EmptyMessage). */
public class SlotFiveMessage extends app.proto.EmptyMessage {
}
