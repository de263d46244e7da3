package walletresult;

/** The Fawry payment the server created for a top-up. */
public final class WalletResult extends results.ResultHolder {
    public WalletResult(Object order) {
        super(order);
    }
}
