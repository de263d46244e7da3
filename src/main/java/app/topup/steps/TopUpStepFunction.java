package app.topup.steps;

import app.payment.FormState;
import app.payment.flow.WalletTopUpPresenter;
import app.wallet.data.WalletRepository;

import io.reactivex.rxjava3.functions.Function;

/**
 * A step of the top-up; kind 9: with the wallet id, sends the top-up (amount, method, card and
 * the CVV given, if any) and gives the server's payment order.
 */
public final class TopUpStepFunction implements Function {
    public final int kind;
    public final WalletTopUpPresenter presenter;
    public final String cvv;

    public TopUpStepFunction(int kind, WalletTopUpPresenter presenter, String cvv) {
        this.kind = kind;
        this.presenter = presenter;
        this.cvv = cvv;
    }

    @Override
    public Object apply(Object walletId) {
        WalletRepository repository = (WalletRepository) presenter.paymentService.repository;
        return repository.topUp(presenter.topUpParams, (FormState) walletId, presenter.wallet, presenter.cardInfo, cvv).toMaybe();
    }
}
