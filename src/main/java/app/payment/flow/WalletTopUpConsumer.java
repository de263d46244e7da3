/*
 * Rx consumers that apply the results of WalletTopUpPresenter's streams to its shared state and
 * view. Kind 0 shows the loaded payment info, and kind 1 handles the wallet-creation reply. Kind 2
 * marks the start of a submission, and kind 3 records a successful top-up and closes. The default
 * kind logs a failed top-up and reports it. Kind 2 pairs with WalletTopUpAction kind 1, which
 * undoes its busy state.
 */
package app.payment.flow;

import app.analytics.Analytics;
import app.messages.CreateWalletResponse;
import app.payment.Money;
import app.wallet.result.TopUpResult;
import app.wallet.view.PaymentInfo;
import app.wallet.view.TopUpViewAction;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Optional;

public final class WalletTopUpConsumer implements Consumer {
    public final int kind;
    public final WalletTopUpPresenter presenter;

    public WalletTopUpConsumer(WalletTopUpPresenter walletTopUpPresenter, int i) {
        this.kind = i;
        this.presenter = walletTopUpPresenter;
    }

    @Override
    public final void accept(Object obj) {
        WalletTopUpPresenter walletTopUpPresenter = this.presenter;
        switch (this.kind) {
            case 0:
                Optional optional = (Optional) obj;
                // An empty Optional yields a null Money, which is passed into PaymentInfo as it
                // is.
                Money money = (Money) optional.orElse(null);
                walletTopUpPresenter.render(TopUpViewAction.SHOW_PAYMENT_INFO, new PaymentInfo(walletTopUpPresenter.wallet, money, walletTopUpPresenter.cardInfo, walletTopUpPresenter.topUpParams.paymentMethod));
                return;
            case 1:
                CreateWalletResponse response = (CreateWalletResponse) obj;
                if (response.success) {
                    // The new wallet id is kept in the shared params, where later Pix, Fawry and
                    // native pay requests read it.
                    walletTopUpPresenter.topUpParams.walletId = response.walletId;
                    return;
                } else {
                    Analytics.track("Wallet_SetupError");
                    // On failure walletId keeps its previous value; tracking and the error trigger
                    // are the only effects.
                    walletTopUpPresenter.trigger(TopUpViewAction.NOTIFY_ERROR_ON_CREATE_WALLET);
                    return;
                }
            case 2:
                walletTopUpPresenter.processing = true;
                walletTopUpPresenter.render(TopUpViewAction.SHOW_PROGRESS, Boolean.TRUE);
                // With processing now true, this renders ENABLE_CONFIRM as false, which disables
                // the button while the request runs.
                walletTopUpPresenter.render(TopUpViewAction.ENABLE_CONFIRM, !walletTopUpPresenter.processing);
                return;
            case 3:
                TopUpResult topUpResult = (TopUpResult) obj;
                Analytics.track("Wallet_CardTopupSuccess");
                walletTopUpPresenter.topUpSuccess = Boolean.TRUE;
                // orderId is copied only for a ResultHolder with a non-null orderId; any other
                // result leaves the previous value.
                if (topUpResult instanceof app.payment.model.ResultHolder && ((app.payment.model.ResultHolder) topUpResult).orderId != null) {
                    walletTopUpPresenter.orderId = ((app.payment.model.ResultHolder) topUpResult).orderId.value;
                }
                walletTopUpPresenter.close();
                return;
            default:
                Throwable th = (Throwable) obj;
                // The payment method fills the single {} placeholder in the log message.
                Object[] objArr = new Object[]{walletTopUpPresenter.topUpParams.paymentMethod};
                walletTopUpPresenter.logger.error(th, "Error on topUp wallet by {}", objArr);
                Analytics.track("Wallet_CardTopupFailure");
                walletTopUpPresenter.trigger(TopUpViewAction.SHOW_ERROR_ON_TOP_UP);
                return;
        }
    }
}
