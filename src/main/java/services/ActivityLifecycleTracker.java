package services;

import android.content.Context;
import io.reactivex.rxjava3.core.Observable;

/**
 * Tracks events over the stream of foreground activities, which may be null.
 */
public final class ActivityLifecycleTracker {
    public final Context context;
    public final Observable<?> foregroundActivities;

    public ActivityLifecycleTracker(Context context, Observable<?> foregroundActivities) {
        this.context = context;
        this.foregroundActivities = foregroundActivities;
    }
}
