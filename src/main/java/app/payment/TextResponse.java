package app.payment;

/** Decoded text response of a payment order; its wire fields and id are not in this fragment (see app.proto.EmptyMessage). */
public class TextResponse extends app.proto.EmptyMessage {
    public String body;
}
