package prepared;

/** What an e-wallet prepared for a payment (its data, sent along). */
public class PreparedPayment {
    public final String data;

    public PreparedPayment(String data) {
        this.data = data;
    }
}
