package crashlytics.rollouts;

import app.remoteconfig.fetch.FetchResponse;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Kind 29: once the config is stored, records the keys it changed as the rollout state that
 * crash reports carry, and completes with the fetch response.
 */
public final class CrashlyticsCallbacks implements SuccessContinuation {
    public static final List<String> rolloutKeys = new CopyOnWriteArrayList<>();

    public final FetchResponse response;
    public final int kind;

    public CrashlyticsCallbacks(FetchResponse response, int kind) {
        this.response = response;
        this.kind = kind;
    }

    @Override
    public final Task then(Object stored) {
        rolloutKeys.clear();
        if (response.container.changedKeys != null) {
            rolloutKeys.addAll(response.container.changedKeys);
        }
        return Tasks.forResult(response);
    }
}
