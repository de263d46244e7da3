/*
 * Writes fields to a shared writer one at a time, and the flag first decides whether a separator
 * comes before the next field. Each public print method routes to printValue or printList, which
 * first call start to check the field's options by tag and then write the value. A nested message
 * prints through its own helper with a child context keyed by the message's id.
 */
package app.update.flow;

import app.debug.DebugWriter;
import app.proto.MessageHelper;
import app.render.FieldRenderOptions;
import app.render.RenderContext;
import java.util.List;

/**
 * Prints a message's fields as "name=value" pairs separated by ", ". An unset (null) field is
 * left out unless the context shows nulls; a nested message prints through its own form one
 * level deeper, or as "{..}" past the context's depth.
 */
public class FieldPrinter {
    public final DebugWriter out;
    public final RenderContext context;
    private final String separator;
    /**
     * Stays true until a field is actually written, so skipped fields never leave a stray
     * separator.
     */
    private boolean first;

    public FieldPrinter(DebugWriter out, RenderContext context) {
        this(out, context, ", ", true);
    }

    /** A printer that continues after fields already printed, so its first field is separated. */
    public FieldPrinter(DebugWriter out, RenderContext context, String separator, boolean first) {
        this.out = out;
        this.context = context;
        this.separator = separator;
        this.first = first;
    }

    private boolean start(int tag, String name, Object value) {
        FieldRenderOptions options = context.field(tag);
        // A hidden field, or a null field that should not show nulls, writes nothing, and first
        // keeps its value.
        if (options.isHidden() || (value == null && !options.showsNull())) {
            return false;
        }
        if (!first) {
            out.append(separator);
        }
        first = false;
        out.builder.append(name);
        out.append("=");
        return true;
    }

    private void appendItem(int tag, Object value) {
        // Reaching here with null means the options allow nulls, so the literal "null" is written.
        if (value == null) {
            out.append("null");
        } else if (value instanceof app.proto.Message) {
            // A collapsed field prints "{..}" in place of the message's contents.
            if (context.field(tag).isCollapsed()) {
                out.append("{..}");
            } else {
                MessageHelper.print(value, out, context.child(((app.proto.Message) value).getId()));
            }
        } else {
            out.appendValue(value);
        }
    }

    public void printValue(Object value, int tag, String name) {
        if (start(tag, name, value)) {
            appendItem(tag, value);
        }
    }

    public void printField(Object value, int tag, String name) {
        printValue(value, tag, name);
    }

    public void print(Object value, int tag, String name) {
        printValue(value, tag, name);
    }

    public void printString(int tag, String name, String value) {
        printValue(value, tag, name);
    }

    public void printMessage(int tag, String name, Object message) {
        printValue(message, tag, name);
    }

    /**
     * For example, a field tags holding "a" and null prints "tags=[a, null]". Null items inside a
     * list always print as "null", whatever the options say.
     */
    public void printList(int tag, String name, List<?> values) {
        if (start(tag, name, values)) {
            // A null list gets through start only when nulls are shown, and it prints as "null"
            // without brackets.
            if (values == null) {
                out.append("null");
                return;
            }
            out.append("[");
            for (int i = 0; i < values.size(); i++) {
                if (i > 0) {
                    out.append(", ");
                }
                appendItem(tag, values.get(i));
            }
            out.append("]");
        }
    }

    public void printMessageList(int tag, String name, List<?> values) {
        printList(tag, name, values);
    }

    public void printEnumList(int tag, String name, List<?> values) {
        printList(tag, name, values);
    }

    public void printRepeated(int tag, String name, List<?> values) {
        printList(tag, name, values);
    }

    public void printValueList(int tag, String name, List<?> values) {
        printList(tag, name, values);
    }
}
