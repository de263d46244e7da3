package services;

import android.os.Handler;
import android.os.Looper;

/**
 * A handler on the main looper.
 */
public final class MainLooperHandler extends Handler {
    public MainLooperHandler(Looper looper) {
        super(looper);
    }
}
