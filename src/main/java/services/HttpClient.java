package services;

import io.reactivex.rxjava3.core.Scheduler;

/**
 * The app's HTTP client: results are delivered on the main scheduler, work runs on the IO one.
 */
public final class HttpClient {
    public final Scheduler mainScheduler;
    public final Scheduler ioScheduler;

    public HttpClient(Scheduler mainScheduler, Scheduler ioScheduler) {
        this.mainScheduler = mainScheduler;
        this.ioScheduler = ioScheduler;
    }
}
