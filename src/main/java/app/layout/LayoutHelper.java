package app.layout;

import app.util.StringConcat;

import app.debug.DebugWriter;
import app.render.RenderContext;
import app.update.flow.FieldPrinter;

/** Debug-text helpers: joining strings, and a field printer that continues after a superclass's fields. */
public final class LayoutHelper {
    private LayoutHelper() {
    }

    public static String concat(Object... parts) {
        return StringConcat.concat(parts);
    }

    /** A printer on out whose first field is preceded by the separator (fields are already printed). */
    public static FieldPrinter separatorPrinter(DebugWriter writer, String separator, DebugWriter out, RenderContext context) {
        return new FieldPrinter(out, context, separator, false);
    }

    /**
     * Joins a base and a path with exactly one slash between them.
     */
    public static String join(String base, String path) {
        boolean slashEnd = base.endsWith("/");
        boolean slashStart = path.startsWith("/");
        if (slashEnd && slashStart) {
            return base + path.substring(1);
        }
        return slashEnd || slashStart ? base + path : base + "/" + path;
    }

    /**
     * Appends the parameter part (e.g. "&key=") and the value as given.
     */
    public static String appendParam(String url, String param, String value) {
        return url + param + value;
    }
}
