package app.os;

import android.os.Handler;
import android.os.Looper;

/** Handler of the main thread. */
public final class MainHandler extends Handler {
    public MainHandler(Looper looper) {
        super(looper);
    }
}
