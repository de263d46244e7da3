package scheduling;

import io.reactivex.rxjava3.core.Scheduler;

/**
 * Schedules work for the main thread over a base scheduler.
 */
public final class MainThreadScheduler {
    public final Scheduler base;

    public MainThreadScheduler(Scheduler base) {
        this.base = base;
    }
}
