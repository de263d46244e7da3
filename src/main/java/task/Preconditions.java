/*
 * Holds shared instances created once when the class loads, plus two argument checks. One check
 * throws on null input, the other on non-positive input.
 */
package task;

import func.NoopFactory;

import subscriber.DefaultSubscriber;

import arrangement.VerticalArrangementSpec;

import app.crash.CrashReportDispatcher;

import context.ContextFactory;

public abstract class Preconditions {
    public static final NoopFactory NOOP_FACTORY = new NoopFactory(6);
    public static final StartupTask EMPTY_TASK;
    public static final VerticalArrangementSpec PROCESS_ACTION;
    public static final CrashReportDispatcher CACHE_FACTORY;
    public static final DefaultSubscriber SUBSCRIBER;
    public static final ContextFactory CONTEXT_FACTORY;

    static {
        // Kind 0 makes this task a no-op in StartupTask.run, and its toString reports
        // EmptyRunnable.
        EMPTY_TASK = new StartupTask(0);
        PROCESS_ACTION = new VerticalArrangementSpec(6);
        CACHE_FACTORY = new CrashReportDispatcher(6);
        SUBSCRIBER = new DefaultSubscriber(6);
        CONTEXT_FACTORY = new ContextFactory(7);
    }

    /**
     * Returns silently for any non-null object; null throws NullPointerException carrying exactly
     * the given message.
     */
    public static void requireNonNull(Object object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
    }

    /**
     * Zero and negatives fail. For example, value 0 with message "count" throws "count > 0
     * required but it was 0".
     */
    public static void requirePositive(int value, String message) {
        if (value <= 0) {
            throw new IllegalArgumentException(message + " > 0 required but it was " + value);
        }
    }
}
