package app.navigation;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.function.Consumer;
import java.util.function.Supplier;

import tls.TlsConfig;

/**
 * Opens a screen for a presenter and waits for its result: the supplier gives the screen's route,
 * the consumer opens it with a request code; deliver() hands back what the screen answered.
 */
public final class ScheduledJobs extends CaptchaListener {
    public final ScheduledJobs executor = this;
    private final PublishSubject<Object[]> results = PublishSubject.create();
    private int nextRequest = 1;

    public ScheduledJobs(TlsConfig tlsConfig) {
        super(tlsConfig);
    }

    public Maybe<Object> run(Object presenter, Supplier route, Consumer opener) {
        int request = nextRequest++;
        Maybe<Object> result = results.filter(answer -> (Integer) answer[0] == request).firstElement().map(answer -> answer[1]);
        route.get();
        opener.accept(request);
        return result;
    }

    /** Opens the screen and completes when it answers. */
    public Completable execute(Object presenter, Supplier route, Consumer opener) {
        return run(presenter, route, opener).ignoreElement();
    }

    public void deliver(int request, Object answer) {
        results.onNext(new Object[] {request, answer});
    }
}
