package app.navigation;

import android.os.Handler;

import java.util.ArrayDeque;

/** Screen changes waiting to run; scheduleNext runs the next one after a delay. */
public final class NavigationQueue {
    public final ArrayDeque<Runnable> pending = new ArrayDeque<>();
    public final Handler handler;
    public int scheduled;

    public NavigationQueue(Handler handler) {
        this.handler = handler;
    }

    public final void scheduleNext(long delayMillis) {
        scheduled++;
        handler.postDelayed(() -> {
            Runnable next = pending.poll();
            if (next != null) {
                next.run();
            }
        }, delayMillis);
    }
}
