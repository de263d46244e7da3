package app.payment;

/** Registry slot message; its fields are not in this fragment (see app.proto.EmptyMessage). */
public class SlotTwentyThreeMessage extends app.proto.EmptyMessage {
}
