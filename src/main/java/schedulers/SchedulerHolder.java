package schedulers;

import android.os.Handler;
import android.os.Looper;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The app's shared schedulers: the main thread's, and the base one that background work runs on.
 */
public final class SchedulerHolder {
    public static final Scheduler mainThreadScheduler = Schedulers.from(command -> new Handler(Looper.getMainLooper()).post(command));
    public static final Scheduler baseScheduler = Schedulers.computation();

    private SchedulerHolder() {
    }
}
