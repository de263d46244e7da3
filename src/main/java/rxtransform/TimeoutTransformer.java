package rxtransform;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.CompletableTransformer;
import io.reactivex.rxjava3.core.Scheduler;

import java.util.concurrent.TimeUnit;

/**
 * Waits for the timeout on the scheduler, then runs the fallback (the step to take when nobody
 * acted in time). Disposing before then cancels it.
 */
public final class TimeoutTransformer implements CompletableTransformer {
    public final long timeout;
    public final TimeUnit unit;
    public final Scheduler scheduler;
    public final Completable fallback;

    public TimeoutTransformer(long timeout, TimeUnit unit, Scheduler scheduler, Completable fallback) {
        this.timeout = timeout;
        this.unit = unit;
        this.scheduler = scheduler;
        this.fallback = fallback;
    }

    @Override
    public CompletableSource apply(Completable upstream) {
        return Completable.timer(timeout, unit, scheduler).andThen(fallback);
    }
}
