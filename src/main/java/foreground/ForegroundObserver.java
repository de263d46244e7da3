package foreground;

import android.content.Context;
import io.reactivex.rxjava3.core.Observable;

/**
 * Observes the app coming to the foreground once the repository is ready.
 */
public final class ForegroundObserver {
    public final Context context;
    public final Observable<?> readySignal;

    public ForegroundObserver(Context context, Observable<?> readySignal) {
        this.context = context;
        this.readySignal = readySignal;
    }
}
