/*
 * Gates the rest of a wallet top-up on a Boolean produced by the redirect step. False ends with an
 * empty Maybe. True waits for the first update of the result's order, then hands it back to
 * handlePaymentResult through WalletPaymentFunction. Kind 0, used for ZainCash, passes kind 6 on,
 * and every other kind passes 5.
 */
package app.payment.flow;

import api.messages.PaymentMethodType2;

import app.payment.model.ResultHolder;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeEmpty;

public final class WalletBooleanFunction implements Function {
    public final int kind;
    public final WalletTopUpPresenter presenter;
    public final ResultHolder payment;
    public final PaymentMethodType2 paymentMethod;

    public WalletBooleanFunction(WalletTopUpPresenter walletTopUpPresenter, ResultHolder resultHolder, PaymentMethodType2 paymentMethodType2, int i) {
        this.kind = i;
        this.presenter = walletTopUpPresenter;
        this.payment = resultHolder;
        this.paymentMethod = paymentMethodType2;
    }

    @Override
    public final Object apply(Object obj) {
        Boolean bool = (Boolean) obj;
        switch (this.kind) {
            case 0:
                WalletTopUpPresenter walletTopUpPresenter = this.presenter;
                walletTopUpPresenter.getClass();
                // The order is matched by this.payment.orderId, which is the id of the result that
                // started the redirect.
                return !bool.booleanValue() ? MaybeEmpty.INSTANCE : walletTopUpPresenter.observeOrder(this.payment.orderId).flatMap(new WalletPaymentFunction(walletTopUpPresenter, this.paymentMethod, 6));
            default:
                WalletTopUpPresenter walletTopUpPresenter2 = this.presenter;
                walletTopUpPresenter2.getClass();
                return !bool.booleanValue() ? MaybeEmpty.INSTANCE : walletTopUpPresenter2.observeOrder(this.payment.orderId).flatMap(new WalletPaymentFunction(walletTopUpPresenter2, this.paymentMethod, 5));
        }
    }
}
