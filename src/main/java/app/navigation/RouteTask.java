package app.navigation;

import java.util.function.Supplier;

/** Kind 17: the screen of the driver's past orders (the history), built for the use case's router. */
public final class RouteTask implements Supplier {
    public final CaptchaListener listener;
    public final int kind;

    public RouteTask(CaptchaListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return this;
    }
}
