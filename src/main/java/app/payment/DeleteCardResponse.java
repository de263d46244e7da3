package app.payment;

/** Reply to a card deletion; only its result, which DriverStatsWriter prints, is in this fragment. */
public class DeleteCardResponse extends app.proto.EmptyMessage {
    public DeleteCardResult result;
}
