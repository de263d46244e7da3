/*
 * Wraps an RxJava scheduler so pipeline code can pass where work runs.
 */
package app.flow.ops;

/** Where pipeline work runs. */
public final class Scheduler {
    public final io.reactivex.rxjava3.core.Scheduler scheduler;

    public Scheduler(io.reactivex.rxjava3.core.Scheduler scheduler) {
        this.scheduler = scheduler;
    }
}
