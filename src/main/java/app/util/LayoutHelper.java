package app.util;

import app.debug.DebugWriter;
import app.render.RenderContext;
import app.update.flow.FieldPrinter;

/** Debug-text helpers: joining strings, and a field printer that continues after a superclass's fields. */
public final class LayoutHelper {
    private LayoutHelper() {
    }

    public static String join(Object... parts) {
        return StringConcat.concat(parts);
    }

    /** A printer on out whose first field is preceded by the separator (fields are already printed). */
    public static FieldPrinter newFieldPrinter(DebugWriter writer, String separator, DebugWriter out, RenderContext context) {
        return new FieldPrinter(out, context, separator, false);
    }

    public static FieldPrinter createPrinter(DebugWriter writer, String separator, DebugWriter out, RenderContext context) {
        return newFieldPrinter(writer, separator, out, context);
    }

    public static FieldPrinter separatedPrinter(DebugWriter writer, String separator, DebugWriter out, RenderContext context) {
        return newFieldPrinter(writer, separator, out, context);
    }
}
