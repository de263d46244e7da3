/*
 * Immutable holder that gathers the schedulers, settings, storage, throttling, installation,
 * logging, result and executor collaborators so they can travel as one object. FetchStep in mode 0
 * casts its owner to this type, then passes it to the request mapper and the network state
 * provider it builds.
 */
package app.remoteconfig;

import app.analytics.Analytics;
import app.flow.ops.Scheduler;
import app.identity.InstallationIdProvider;
import app.installations.Installations;

import java.util.concurrent.Executor;

public final class RemoteConfigDeps {
    public final Scheduler ioScheduler;
    public final Scheduler mainScheduler;
    public final ConfigSettings settings;
    public final Analytics analytics;
    public final ArrangementDefaults fetchPolicy;
    public final Throttler throttler;
    public final ConfigStorage storage;
    public final ConfigListener listener;
    public final ConfigSource configSource;
    public final InstallationIdProvider installationId;
    public final KeyValueStore keyValueStore;
    public final ConfigLogger logger;
    public final Installations installations;
    public final ResultHandler resultHandler;
    public final Executor executor;

    /**
     * The parameter order differs from the field order: installations comes before logger here.
     * Callers passing arguments by position must follow this list, or the two could be swapped
     * silently if their types allow it.
     */
    public RemoteConfigDeps(
            Scheduler ioScheduler,
            Scheduler mainScheduler,
            ConfigSettings settings,
            Analytics analytics,
            ArrangementDefaults fetchPolicy,
            Throttler throttler,
            ConfigStorage storage,
            ConfigListener listener,
            ConfigSource configSource,
            InstallationIdProvider installationId,
            KeyValueStore keyValueStore,
            Installations installations,
            ConfigLogger logger,
            ResultHandler resultHandler,
            Executor executor) {
        this.ioScheduler = ioScheduler;
        this.mainScheduler = mainScheduler;
        this.settings = settings;
        this.analytics = analytics;
        this.fetchPolicy = fetchPolicy;
        this.throttler = throttler;
        this.storage = storage;
        this.listener = listener;
        this.configSource = configSource;
        this.installationId = installationId;
        this.keyValueStore = keyValueStore;
        this.logger = logger;
        this.installations = installations;
        this.resultHandler = resultHandler;
        this.executor = executor;
    }
}
