package app.logging;

import app.debug.DebugWriter;
import app.debug.Writable;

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

    private static String text(Writable writable) {
        DebugWriter writer = new DebugWriter();
        writable.write(writer);
        return writer.toString();
    }

    public static String dump(Writable writable) {
        return text(writable);
    }

    public static String toDebugString(Writable writable) {
        return text(writable);
    }
}
