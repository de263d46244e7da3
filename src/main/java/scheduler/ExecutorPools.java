package scheduler;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledThreadPoolExecutor;

/** Scheduled executors the app created, with the name of each. */
public final class ExecutorPools {
    public static final Map<ScheduledThreadPoolExecutor, String> pools = new ConcurrentHashMap<>();

    private ExecutorPools() {
    }
}
