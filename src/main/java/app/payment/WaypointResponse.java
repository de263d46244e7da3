package app.payment;

/** Decoded response of a payment order; its wire fields and id are not in this fragment (see app.proto.EmptyMessage). */
public class WaypointResponse extends app.proto.EmptyMessage {
    public Object value;
}
