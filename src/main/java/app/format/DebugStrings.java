package app.format;

import app.debug.DebugWriter;
import app.debug.Writable;

/** Turns a Writable into its debug text (the toString of the messages). */
public final class DebugStrings {
    private DebugStrings() {
    }

    public static String render(Writable writable) {
        DebugWriter writer = new DebugWriter();
        writable.write(writer);
        return writer.toString();
    }
}
