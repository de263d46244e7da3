/*
 * Consumer that stores each value it receives in one static map, under the extra it was built
 * with.
 */
package effects;

import app.core3.SyncCoordinator;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Map;

/** Kind 9 records what was fetched for the application extra in the coordinator's results. */
public final class SuccessEffects implements Consumer {
    public final int kind;
    public final SyncCoordinator coordinator;
    public final Object extra;
    /**
     * All instances write to this one shared map, so a later value for the same extra replaces the
     * earlier one. ConcurrentHashMap rejects null keys and values.
     */
    public static final Map<Object, Object> results = new java.util.concurrent.ConcurrentHashMap<>();

    public SuccessEffects(int kind, SyncCoordinator coordinator, Object extra) {
        this.kind = kind;
        this.coordinator = coordinator;
        this.extra = extra;
    }

    @Override
    public final void accept(Object value) {
        results.put(extra, value);
    }
}
