/*
 * Posts a screen's actions to the main looper after a delay, either once or repeating.
 */
package properties;

import android.os.Handler;
import android.os.Looper;

/** Runs a screen's delayed actions on the main thread. */
public class TimerProperty {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void schedule(Runnable action, boolean repeat, long delayMillis) {
        // A repeating action re-posts itself with the same delay after each run, so it keeps
        // running at that interval.
        handler.postDelayed(repeat ? new Runnable() {
            @Override
            public void run() {
                action.run();
                handler.postDelayed(this, delayMillis);
            }
        } : action, delayMillis);
    }
}
