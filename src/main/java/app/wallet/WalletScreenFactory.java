package app.wallet;

import app.navigation.Navigator;
import app.paymentmethods.PaymentRequest;

import java.util.function.Supplier;

/** Kind 14: builds the top-up screen for the request; the screen is this request. */
public final class WalletScreenFactory implements Supplier<Object> {
    public final int kind;
    public final Navigator navigator;
    public final PaymentRequest request;

    public WalletScreenFactory(int kind, Navigator navigator, PaymentRequest request) {
        this.kind = kind;
        this.navigator = navigator;
        this.request = request;
    }

    @Override
    public Object get() {
        return this;
    }
}
