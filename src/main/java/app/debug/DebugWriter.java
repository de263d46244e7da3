package app.debug;

/**
 * Text sink for a message's debug form. The other DebugWriter names (app.text, debug,
 * debugtext) are this writer under the name their message form uses.
 */
public class DebugWriter {
    public final StringBuilder builder = new StringBuilder();

    public DebugWriter append(Object text) {
        builder.append(text);
        return this;
    }

    public DebugWriter write(String text) {
        builder.append(text);
        return this;
    }

    public DebugWriter str(String text) {
        builder.append(text);
        return this;
    }

    /** Appends a field value: null, a byte array as its length, anything else as its text. */
    public DebugWriter appendValue(Object value) {
        if (value instanceof byte[]) {
            builder.append("bytes[").append(((byte[]) value).length).append(']');
        } else {
            builder.append(value);
        }
        return this;
    }

    public DebugWriter obj(Object value) {
        return appendValue(value);
    }

    @Override
    public String toString() {
        return builder.toString();
    }
}
