// Stand-in for an RPC library's subchannel: its log, its serial executor, the transports it holds
// (by log id), which of them are ready or in use, and the status it was last shut down with.
package transport;

import java.text.MessageFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import rpc.CallStatus;

public final class Subchannel {
    public final Log logger = new Log();
    public final SyncContext syncContext = new SyncContext();
    public final Registry registry = new Registry();
    public final Set<ConnectionHandle> inUse = new LinkedHashSet<>();
    public ClientConnection ready;
    public CallStatus shutdownStatus;

    public static String describe(CallStatus status) {
        return status.description == null ? status.code : status.code + "(" + status.description + ")";
    }

    public static final class Log {
        public final List<String> lines = new ArrayList<>();

        public void log(int level, String message) {
            lines.add(message);
        }

        public void logFormatted(String pattern, int level, Object... args) {
            lines.add(MessageFormat.format(pattern, args));
        }
    }

    /** Runs tasks one at a time in the order given; a task queued by a running task runs after it. */
    public static final class SyncContext implements Executor {
        private final ArrayDeque<Runnable> queue = new ArrayDeque<>();
        private boolean draining;

        @Override
        public void execute(Runnable task) {
            queue.add(task);
            if (draining) return;
            draining = true;
            try {
                Runnable next;
                while ((next = queue.poll()) != null) next.run();
            } finally {
                draining = false;
            }
        }
    }

    public static final class Registry {
        public final Map<Long, Object> entries = new LinkedHashMap<>();
    }
}
