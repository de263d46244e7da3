/*
 * A Runnable whose behavior is chosen by an integer kind. Kind 0 does nothing, and kind 1 loads
 * emoji data inside a platform trace section. Kind 2 removes shut-down executors from
 * ExecutorPools.pools and purges the rest. Any other kind increments RunCounter.count. Only kind 0
 * gets a custom toString.
 */
package task;

import android.os.Trace;

import emoji.EmojiLoader;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import scheduler.ExecutorPools;

import trace.TraceSettings;

public final class StartupTask implements Runnable {
    /**
     * Fixed at construction and selects the run and toString branches. Every value other than 0, 1
     * and 2 takes the default branch; for example, kind 7 just increments the counter.
     */
    public final int kind;

    public StartupTask(int value) {
        this.kind = value;
    }

    private final void emptyTask() {
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                return;
            }
            case 1: {
                int traceMode;
                // The trace section is ended on both the normal and the error path so begin and
                // end stay paired; the error is rethrown unchanged.
                try {
                    traceMode = TraceSettings.mode;
                    Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
                    // When the loader is not configured, the section opens and closes with no work
                    // done.
                    if (EmojiLoader.isConfigured()) {
                        EmojiLoader.get().load();
                    }
                }
                catch (Throwable error) {
                    traceMode = TraceSettings.mode;
                    Trace.endSection();
                    throw error;
                }
                Trace.endSection();
                return;
            }
            case 2: {
                // Drop pools that were shut down and purge cancelled tasks from the rest
                Iterator<ScheduledThreadPoolExecutor> iterator = new ArrayList<>(ExecutorPools.pools.keySet()).iterator();
                // The loop walks a copy of the key set, so removing shut-down executors from the
                // live map cannot disturb the iteration.
                while (iterator.hasNext()) {
                    ScheduledThreadPoolExecutor executor;
                    executor = iterator.next();
                    if (executor.isShutdown()) {
                        ExecutorPools.pools.remove(executor);
                        continue;
                    }
                    executor.purge();
                }
                return;
            }
            default: {
                RunCounter.count.incrementAndGet();
                return;
            }
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 0: {
                return "EmptyRunnable";
            }
            default: {
                return super.toString();
            }
        }
    }
}
