package app.navigation;

import java.util.function.Consumer;

/** Kind 0: opens the Fawry account page for the request code (the payment account details page). */
public final class ResultHandler implements Consumer<Object> {
    public final Navigator navigator;
    public final int kind;

    public ResultHandler(Navigator navigator, int kind) {
        this.navigator = navigator;
        this.kind = kind;
    }

    @Override
    public void accept(Object code) {
        new RouteConsumer(navigator, 19).accept(code);
    }
}
