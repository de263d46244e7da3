package app.loaders;

import app.driver.WalletPresenter;
import app.navigation.RouteConsumer;

import io.reactivex.rxjava3.core.Maybe;

import java.util.List;

/** Kind 8: lets the driver pick one of the accounts on the top-up method screen; the picked account. */
public final class AccountsLoader {
    public final WalletPresenter presenter;
    public final int kind;

    public AccountsLoader(WalletPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    public Maybe<Object> load(List accounts) {
        return presenter.navigator.open(presenter, () -> accounts, new RouteConsumer(presenter.navigator, 14));
    }
}
