/*
 * A function chosen by kind for a WalletPresenter chain. Kind 0 ignores its input and returns the
 * connection's current DriverAccount. Any other kind treats its input as a URL string, opens the
 * wallet screen for it and returns the navigator's open result.
 */
package app.driver;

import app.messages.DriverAccount;
import app.navigation.Navigator;
import app.navigation.RouteConsumer;
import app.wallet.WalletScreenFactory;

import io.reactivex.rxjava3.functions.Function;

public final class ResultMapper implements Function {
    public final int kind;
    public final WalletPresenter presenter;

    public ResultMapper(WalletPresenter payoutPresenter, int kind) {
        this.kind = kind;
        this.presenter = payoutPresenter;
    }

    @Override
    public final Object apply(Object t) {
        switch (this.kind) {
            case 0:
                return (DriverAccount) this.presenter.connectionHolder().connection;
            default:
                {
                    // A non-String input fails this cast with ClassCastException.
                    String url = (String) t;
                    WalletPresenter presenter = this.presenter;
                    Navigator navigator = presenter.navigator;
                    return navigator.open(presenter, new WalletScreenFactory(17, navigator, url), new RouteConsumer(navigator, 17));
                }
        }
    }
}
