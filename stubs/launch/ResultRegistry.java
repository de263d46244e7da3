// Stand-in for the activity-result registry: per listener key, a launcher that records the requests
// it is asked to start, and the stream of results that come back for that key.
package launch;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import result.SenderRequest;

public final class ResultRegistry {
    public final List<SenderRequest> launched = new ArrayList<>();
    private final Map<Object, PublishSubject<Object>> results = new HashMap<>();

    public Launcher launcherFor(Object listener) {
        return new Launcher();
    }

    public synchronized Observable<Object> resultsFor(Object listener) {
        return results.computeIfAbsent(listener, key -> PublishSubject.create());
    }

    public final class Launcher {
        public void launch(SenderRequest request) {
            synchronized (ResultRegistry.this) {
                launched.add(request);
            }
        }
    }
}
