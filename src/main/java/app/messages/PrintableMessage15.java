package app.messages;

/** Registry slot message; its fields are not in this fragment (see app.proto.EmptyMessage). */
public class PrintableMessage15 extends app.proto.EmptyMessage {
}
