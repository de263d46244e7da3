package app.logging;

/**
 * A logger named after a class.
 */
public final class LogFactory {
    public final String tag;

    private LogFactory(String tag) {
        this.tag = tag;
    }

    public static LogFactory forClass(Class type) {
        return new LogFactory(type.getSimpleName());
    }

    public void warn(String message, Throwable error) {
        android.util.Log.w(tag, message, error);
    }
}
