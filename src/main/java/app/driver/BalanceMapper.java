package app.driver;

import app.balance.BalanceRepository;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Function6;

import j$.util.Optional;

/**
 * Maps the balance-visibility flag to a balance stream.
 */
public final class BalanceMapper implements Function6, Function {
    public final PaymentsPresenter presenter;

    public BalanceMapper(PaymentsPresenter receiver) {
        presenter = receiver;
    }

    @Override
    public Object apply(Object o) {
        Boolean visible = (Boolean) o;
        PaymentsPresenter presenter = this.presenter;
        BalanceRepository balanceSource = presenter.balanceSource;
        // Hidden yields one empty Optional, so the repository is never observed then.
        return visible.booleanValue() ? balanceSource.observe().q(new MenuFunctions(23)) : Observable.just(Optional.empty());
    }
}
