package reactive;

import io.reactivex.rxjava3.core.Scheduler;

/** A source of records that is read on its scheduler. */
public final class ScheduledSource {
    public final Scheduler scheduler;
    public final Object record;

    public ScheduledSource(Scheduler scheduler, Object record) {
        this.scheduler = scheduler;
        this.record = record;
    }
}
