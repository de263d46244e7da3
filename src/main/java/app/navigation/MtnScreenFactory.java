package app.navigation;

import java.util.function.Supplier;

/** Builds the MTN account screen for an account id; the screen is this request. */
public final class MtnScreenFactory implements Supplier<Object> {
    public final Navigator navigator;
    public final app.payment.AuthPermit permit;

    public MtnScreenFactory(Navigator navigator, app.payment.AuthPermit permit) {
        this.navigator = navigator;
        this.permit = permit;
    }

    @Override
    public Object get() {
        return this;
    }
}
