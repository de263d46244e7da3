/* Compile stand-in for the first-commit file src/main/java/app/driver/WalletTopupPresenter.java, which is not in the build yet
 * (another part's). Holds only what app/dns/parse/DnsRecordExtractor.java touches (variant 28); the first-commit class has no state: that mismatch is left for its part. Delete this
 * file when app/driver/WalletTopupPresenter.java leaves build/excluded.txt. */
package app.driver;

public final class WalletTopupPresenter {
    public final State state = new State();
    // What app/wallet/ViewFactory.java (case 14) touches; the first-commit constructor takes (host.TlsConfig, topup.TopupArgs).
    public transitions.Transition transition;

    public WalletTopupPresenter() {
    }

    public WalletTopupPresenter(config.TlsConfig config, app.payment.TopUpRequest request) {
    }

    public static final class State {
        public Object value;
    }
}
