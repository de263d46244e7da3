package app.navigation;

import io.reactivex.rxjava3.core.Maybe;

import java.util.function.Consumer;
import java.util.function.Supplier;

import tls.TlsConfig;

/**
 * Opens a screen for a presenter: the route builds the screen, the opener shows it for a request
 * code (a RouteConsumer), and the result the screen closes with is emitted (none when it closes
 * without one).
 */
public class ActionUseCase extends CaptchaListener {
    /** Runs the use case's screens (this use case itself). */
    public final ActionUseCase runner = this;

    public ActionUseCase(TlsConfig tlsConfig) {
        super(tlsConfig);
    }

    public Maybe<Object> execute(Object owner, Supplier route, Consumer opener) {
        return ScreenStack.result(route, opener);
    }

    /** Opens the screen invocation builds for owner; the same as execute. */
    public Maybe<Object> runMaybe(Object owner, Supplier invocation, Consumer opener) {
        return execute(owner, invocation, opener);
    }
}
