// Stand-in for Firebase measurement's client (an obfuscated library internal): its log tag, the
// registered listeners, the remote service when bound, and a queue of work for later.
package measurement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class MeasurementClient {
    public final String a;
    public final List<Object> e = new ArrayList<>();
    public MeasurementService h;
    private final Executor executor;

    public MeasurementClient(String tag, Executor executor) {
        this.a = tag;
        this.executor = executor;
    }

    public void e(Runnable task) {
        executor.execute(task);
    }
}
