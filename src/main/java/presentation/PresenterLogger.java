/*
 * Wraps android.util.Log so that every message goes under one tag; BasePresenter passes its
 * class's simple name.
 */
package presentation;

import android.util.Log;

/** A presenter's log, under its tag. */
public final class PresenterLogger {
    public final String tag;

    public PresenterLogger(String tag) {
        this.tag = tag;
    }

    public void info(String message) {
        Log.i(tag, message);
    }

    public void warn(String message) {
        Log.w(tag, message);
    }

    public void error(String message) {
        Log.e(tag, message);
    }

    /**
     * Log.e adds the throwable's stack trace to the entry.
     */
    public void error(String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
