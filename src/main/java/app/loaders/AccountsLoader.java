package app.loaders;

import api.messages.PaymentMethodType2;

import app.driver.WalletPresenter;
import app.methods.MethodResolver;
import app.navigation.RouteConsumer;

import io.reactivex.rxjava3.core.Maybe;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Kind 8: lets the driver pick one of the accounts on the top-up method screen; the picked account.
 * The screen lists the accounts' methods (each method with its first account).
 */
public final class AccountsLoader {
    public final WalletPresenter presenter;
    public final int kind;

    public AccountsLoader(WalletPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    public Maybe<Object> load(List accounts) {
        MethodResolver resolver = presenter.methodResolver;
        Map<PaymentMethodType2, Object> methods = new LinkedHashMap<>();
        for (Object account : accounts) {
            methods.putIfAbsent(PaymentMethodType2.valueOf(resolver.methodOf(resolver.options, account).name()), account);
        }
        return presenter.navigator.open(presenter, () -> methods, new RouteConsumer(presenter.navigator, 14));
    }
}
