/*
 * Rx actions for the top-up submission in WalletTopUpPresenter.submitTopUp. Kind 0 runs when the
 * flow completes without a value and closes the screen. Kind 1 runs once the flow ends in any way
 * and clears the busy state that WalletTopUpConsumer kind 2 set.
 */
package app.payment.flow;

import api.messages.PaymentMethodType2;

import app.wallet.view.TopUpViewAction;

import io.reactivex.rxjava3.functions.Action;

public final class WalletTopUpAction implements Action {
    public final int kind;
    public final WalletTopUpPresenter presenter;

    public WalletTopUpAction(WalletTopUpPresenter walletTopUpPresenter, int i) {
        this.kind = i;
        this.presenter = walletTopUpPresenter;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                WalletTopUpPresenter walletTopUpPresenter = this.presenter;
                PaymentMethodType2 paymentMethodType2 = walletTopUpPresenter.topUpParams.paymentMethod;
                // For the two Apple Pay methods, an empty completion leaves the screen open.
                if (!(paymentMethodType2 == PaymentMethodType2.BY_NATIVE_APPLE_PAY || paymentMethodType2 == PaymentMethodType2.BY_STRIPE_APPLE_PAY)) {
                    walletTopUpPresenter.close();
                    return;
                }
                return;
            default:
                WalletTopUpPresenter walletTopUpPresenter2 = this.presenter;
                // processing is cleared first because the ENABLE_CONFIRM value two lines below is
                // derived from it, and here that value is true.
                walletTopUpPresenter2.processing = false;
                walletTopUpPresenter2.render(TopUpViewAction.SHOW_PROGRESS, Boolean.FALSE);
                walletTopUpPresenter2.render(TopUpViewAction.ENABLE_CONFIRM, !walletTopUpPresenter2.processing);
                return;
        }
    }
}
