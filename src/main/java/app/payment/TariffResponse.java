package app.payment;

/** Message printed by PayloadDispatcher; its fields are not in this fragment (see app.proto.EmptyMessage). */
public class TariffResponse extends app.proto.EmptyMessage {
}
