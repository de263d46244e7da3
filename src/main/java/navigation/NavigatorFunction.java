package navigation;

import app.navigation.RouteConsumer;

import io.reactivex.rxjava3.functions.Function;

/** Opens the screen a picker shows for a request code: the screen of RouteConsumer's id kind. */
public final class NavigatorFunction implements Function {
    public final Navigator navigator;
    public final int kind;

    public NavigatorFunction(Navigator navigator, int kind) {
        this.navigator = navigator;
        this.kind = kind;
    }

    @Override
    public Object apply(Object requestCode) {
        app.navigation.CaptchaListener listener = new app.navigation.CaptchaListener(null);
        listener.navigator = navigator;
        new RouteConsumer(listener, kind).accept(requestCode);
        return requestCode;
    }
}
