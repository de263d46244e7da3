package logging;

import app.logging.Logs;

import levels.LogLevel;

/** A logger for one class: events go to the default writer, tagged with the class name. */
public final class LogFactory {
    public final String tag;

    public LogFactory(String tag) {
        this.tag = tag;
    }

    public static LogFactory forClass(Class type) {
        return new LogFactory(type.getSimpleName());
    }

    public final void error(Throwable throwable) {
        Logs.defaultWriter.log(LogLevel.ERROR, tag, String.valueOf(throwable.getMessage()), null, throwable);
    }
}
