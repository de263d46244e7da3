package app.actionlog;

import android.util.Log;

/** Reports an action that reached a screen which expects none. */
public final class UnhandledActions {
    private UnhandledActions() {
    }

    public static void report(Object action) {
        Log.w("UnhandledActions", "Unhandled action " + action);
    }
}
