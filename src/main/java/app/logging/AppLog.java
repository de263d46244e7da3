package app.logging;

import levels.LogLevel;

/**
 * The app's shared log: errors go to the default log writer.
 */
public final class AppLog {
    public static final AppLog instance = new AppLog();

    public void error(String message, Throwable error) {
        Logs.defaultWriter.log(LogLevel.ERROR, "AppLog", message, null, error);
    }

    public static void info(String message) {
        Logs.defaultWriter.log(LogLevel.INFO, "AppLog", message, null, null);
    }
}
