package cardresult;

/** The Pix payment the server created for a top-up. */
public final class CardResult extends results.ResultHolder {
    public CardResult(Object order) {
        super(order);
    }
}
