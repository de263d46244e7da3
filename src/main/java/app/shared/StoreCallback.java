/*
 * Once the preceding task succeeds, writes the container given at construction into the cache and
 * resolves to that same container; the previous result is ignored, and a failed earlier step skips
 * this continuation.
 */
package app.shared;

import app.remoteconfig.fetch.ConfigCache;
import app.remoteconfig.fetch.ConfigContainer;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Stores the fetched container in the cache once the step before it succeeded. */
public final class StoreCallback implements SuccessContinuation {
    public final ConfigCache cache;
    public final ConfigContainer container;

    public StoreCallback(ConfigCache cache, ConfigContainer container) {
        this.cache = cache;
        this.container = container;
    }

    @Override
    public final Task then(Object previous) {
        cache.put(container);
        // Later continuations get the container itself, not the cache.
        return Tasks.forResult(container);
    }
}
