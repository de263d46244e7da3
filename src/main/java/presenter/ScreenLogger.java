package presenter;

import app.logging.Logger;
import app.logging.Logs;

import levels.LogLevel;

/** A screen's log: goes to the app's default log writer under the screen's name. */
public final class ScreenLogger implements Logger {
    public final String tag;

    public ScreenLogger(String tag) {
        this.tag = tag;
    }

    @Override
    public void warn(String message) {
        Logs.defaultWriter.log(LogLevel.WARN, tag, message, null, null);
    }

    @Override
    public void error(String message, Throwable error) {
        Logs.defaultWriter.log(LogLevel.ERROR, tag, message, null, error);
    }

    public void logInfo(String message) {
        Logs.defaultWriter.log(LogLevel.INFO, tag, message, null, null);
    }

    public void logWarning(String message) {
        warn(message);
    }

    public void logError(Throwable error) {
        error(String.valueOf(error.getMessage()), error);
    }

    /** An error that the screen survives, kept for the crash reports. */
    public void logNonFatal(Throwable error) {
        error("Non-fatal: " + error.getMessage(), error);
    }

    public void logException(String message, Throwable error) {
        error(message, error);
    }
}
