package app.navigation;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;

import java.util.function.Consumer;
import java.util.function.Supplier;

import tls.TlsConfig;

/**
 * Opens a screen for a presenter and waits for its result: the supplier builds the screen, which
 * waits in ScreenStack under a request code, and the consumer opens its page for that code; the
 * result the screen closes with is emitted (none when it closes without one).
 */
public final class ScheduledJobs extends CaptchaListener {
    public final ScheduledJobs executor = this;

    public ScheduledJobs(TlsConfig tlsConfig) {
        super(tlsConfig);
    }

    public Maybe<Object> run(Object presenter, Supplier route, Consumer opener) {
        return ScreenStack.result(route, opener);
    }

    /** Opens the screen and completes when it answers. */
    public Completable execute(Object presenter, Supplier route, Consumer opener) {
        return run(presenter, route, opener).ignoreElement();
    }
}
