package app.wallet;

import app.navigation.Navigator;

import java.util.function.Supplier;

/** Builds a wallet page's screen for its data (kind 14: the top-up for a request, 17: a web page for a link); the screen is this request. */
public final class WalletScreenFactory implements Supplier<Object> {
    public final int kind;
    public final Navigator navigator;
    public final Object request;

    public WalletScreenFactory(int kind, Navigator navigator, Object request) {
        this.kind = kind;
        this.navigator = navigator;
        this.request = request;
    }

    @Override
    public Object get() {
        return this;
    }
}
