package app.payment;

/** Acknowledgement message; only its id, which DriverStatsWriter prints, is in this fragment. */
public class Ack extends app.proto.EmptyMessage {
    public long id;
}
