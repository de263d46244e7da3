package app.os;

import android.os.Handler;
import android.os.Looper;

/** Handler of the UI thread. */
public final class UiHandler extends Handler {
    public UiHandler(Looper looper) {
        super(looper);
    }
}
