/* Compile stand-in for the first-commit file src/main/java/app/payment/flow/WalletTopUpPresenter.java, which is not in the build yet
 * (another part's). Holds only what app/callbacks/MultiplexCallback.kt touches. Delete this file
 * when app/payment/flow/WalletTopUpPresenter.java leaves build/excluded.txt. */
/* The first-commit class has topUpParams but no amount, repository or paymentContext (its fields
 * are wallet, paymentService, ...): that mismatch (MultiplexCallback.kt kind 9) is left for its
 * part. */
package app.payment.flow;

public final class WalletTopUpPresenter {
    public TopUpParams topUpParams;
    public app.payment.Money amount;
    public app.topup.TopUpRepository repository;
    public Object paymentContext;

    public static final class TopUpParams {
        public Enum method;
        public app.checkout.Merchant merchant;
    }
}
