/*
 * Feeds each payment result back into WalletTopUpPresenter.handlePaymentResult, using the payment
 * method captured at construction. This way a result coming from a payment screen, redirect or
 * order update is dispatched again by its new status. Kind 0 first writes the order id to the
 * session-backed OrderStorage under PAYMENT_ORDER_ID. Every other kind only delegates, and the
 * number tells the presenter's call sites apart.
 */
package app.payment.flow;

import api.messages.PaymentMethodType2;

import app.payment.model.ResultHolder;
import app.payment.storage.OrderStorage;

import io.reactivex.rxjava3.functions.Function;

public final class WalletPaymentFunction implements Function {
    public final int kind;
    public final WalletTopUpPresenter presenter;
    public final PaymentMethodType2 paymentMethod;

    public WalletPaymentFunction(WalletTopUpPresenter walletTopUpPresenter, PaymentMethodType2 paymentMethodType2, int i) {
        this.kind = i;
        this.presenter = walletTopUpPresenter;
        this.paymentMethod = paymentMethodType2;
    }

    @Override
    public final Object apply(Object obj) {
        ResultHolder resultHolder = (ResultHolder) obj;
        switch (this.kind) {
            case 0:
                WalletTopUpPresenter walletTopUpPresenter = this.presenter;
                OrderStorage orderStorage = walletTopUpPresenter.orderStorage;
                // The id is saved before handlePaymentResult runs, so it is stored whatever that
                // Maybe later emits or fails with.
                String uuid = resultHolder.orderId.toString();
                orderStorage.store.putString("PAYMENT_ORDER_ID", uuid);
                return walletTopUpPresenter.handlePaymentResult(resultHolder, this.paymentMethod);
            case 1:
                return this.presenter.handlePaymentResult(resultHolder, this.paymentMethod);
            case 2:
                return this.presenter.handlePaymentResult(resultHolder, this.paymentMethod);
            case 3:
                return this.presenter.handlePaymentResult(resultHolder, this.paymentMethod);
            case 4:
                return this.presenter.handlePaymentResult(resultHolder, this.paymentMethod);
            case 5:
                return this.presenter.handlePaymentResult(resultHolder, this.paymentMethod);
            default:
                return this.presenter.handlePaymentResult(resultHolder, this.paymentMethod);
        }
    }
}
