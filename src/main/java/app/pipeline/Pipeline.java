package app.pipeline;

import app.coordinator.ConfigHolder;
import app.coordinator.Router;
import io.reactivex.rxjava3.core.Scheduler;

/**
 * The worker: a config, a router and the scheduler it runs on.
 */
public final class Pipeline {
    public final ConfigHolder config;
    public final Router router;
    public final Scheduler scheduler;

    public Pipeline(ConfigHolder config, Router router, Scheduler scheduler) {
        this.config = config;
        this.router = router;
        this.scheduler = scheduler;
    }
}
