package app.log;

import app.debug.DebugWriter;
import app.debug.Writable;

/** Turns a Writable into its debug text (the toString of the messages). */
public final class LogFactory {
    private LogFactory() {
    }

    private static String text(Writable writable) {
        DebugWriter writer = new DebugWriter();
        writable.write(writer);
        return writer.toString();
    }

    public static String describe(Writable writable) {
        return text(writable);
    }

    public static String format(Writable writable) {
        return text(writable);
    }

    public static String toDebugString(Writable writable) {
        return text(writable);
    }
}
