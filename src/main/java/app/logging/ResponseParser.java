/*
 * Writes each log event to the Android log as one text, at the Android priority its level carries.
 */
package app.logging;

import android.util.Log;

import levels.LogLevel;
import logdata.Writable;

/** The concrete log writer: writes each event to the Android log. */
public final class ResponseParser extends LogWriter {
    public final int kind;

    public ResponseParser(int kind) {
        this.kind = kind;
    }

    @Override
    public final void emit(LogLevel level, String tag, String message, Writable params, Throwable throwable) {
        // A null message becomes empty text, so a line with params starts with a space; params are
        // appended by their toString and a throwable's stack trace after a newline.
        String text = message == null ? "" : message;
        if (params != null) {
            text = text + " " + params;
        }
        if (throwable != null) {
            text = text + "\n" + Log.getStackTraceString(throwable);
        }
        Log.println(level.androidPriority, tag, text);
    }
}
