package dispatch;

import android.content.Context;
import io.reactivex.rxjava3.core.Observable;

/**
 * Dispatches events over the stream of foreground activities, which may be null.
 */
public final class EventDispatcher {
    public final Context context;
    public final Observable<?> foregroundActivities;

    public EventDispatcher(Context context, Observable<?> foregroundActivities) {
        this.context = context;
        this.foregroundActivities = foregroundActivities;
    }
}
