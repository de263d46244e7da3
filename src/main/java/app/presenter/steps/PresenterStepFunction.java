package app.presenter.steps;

import app.payment.flow.WalletPaymentFunction;
import app.payment.flow.WalletTopUpPresenter;

import io.reactivex.rxjava3.functions.Function;

/**
 * A presenter's step; kind 20: the top-up's first payment order, whose id is kept and whose status
 * is then followed by method (WalletPaymentFunction kind 0).
 */
public final class PresenterStepFunction implements Function {
    public final WalletTopUpPresenter presenter;
    public final int kind;

    public PresenterStepFunction(WalletTopUpPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public Object apply(Object result) throws Throwable {
        return new WalletPaymentFunction(presenter, presenter.topUpParams.paymentMethod, 0).apply(result);
    }
}
