package app.navigation;

import java.util.function.Supplier;

/** Builds the add-card screen for the offered card accounts (which can be null); the screen is this request. */
public final class CardScreenFactory implements Supplier<Object> {
    public final Navigator navigator;
    public final java.util.List accounts;
    public final int mode;

    public CardScreenFactory(Navigator navigator, java.util.List accounts, int mode) {
        this.navigator = navigator;
        this.accounts = accounts;
        this.mode = mode;
    }

    @Override
    public Object get() {
        return this;
    }
}
