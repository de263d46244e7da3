package app.navigation;

import java.util.function.Supplier;

/** Builds the PIX (mode 0) or Fawry (mode 1) account screen for an account id; the screen is this request. */
public final class PermitScreenFactory implements Supplier<Object> {
    public final Navigator navigator;
    public final app.payment.AuthPermit permit;
    public final int mode;

    public PermitScreenFactory(Navigator navigator, app.payment.AuthPermit permit, int mode) {
        this.navigator = navigator;
        this.permit = permit;
        this.mode = mode;
    }

    @Override
    public Object get() {
        return this;
    }
}
