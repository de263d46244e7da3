/*
 * Single-value id message holding a 64-bit number: it writes type id 4 in field 1 and the value in
 * field 2, reads only field 2 back, and renders as AuthPermit{value=...} for debugging; equality
 * and hash follow the value alone.
 */
package app.payment;

import app.core.ValueHolder;
import app.messages.wire.ExtensionRegistry;
import app.messages.wire.Message;
import app.messages.wire.MessageHelper;
import app.messages.wire.ProtoReader;
import app.render.RenderContext;
import app.text.DebugWriter;
import java.io.IOException;
import java.util.Objects;

/**
 * An id message, used as a key: one value (field 2). Its layout and its type id (4) are not in
 * this fragment; both are this codec's assumption. Equal values are equal ids.
 */
public final class AuthPermit implements Message {
    public long value;

    /**
     * Leaves value at 0, which write then omits.
     */
    public AuthPermit() {
    }

    public AuthPermit(long value) {
        this.value = value;
    }

    @Override
    public int getId() {
        return 4;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void write(ValueHolder output, boolean nested, Class<?> type) throws IOException {
        if (type != null && !type.equals(AuthPermit.class)) {
            throw new RuntimeException(AuthPermit.class + " does not extends " + type);
        }
        output.writeIntField(1, 4);
        // Zero is omitted, so a fresh instance reads back 0 whether the field was zero or absent.
        if (value != 0) {
            output.writeInt64(2, value);
        }
    }

    @Override
    public boolean readField(ProtoReader reader, ExtensionRegistry registry, int number) throws IOException {
        if (number == 2) {
            value = reader.readLong();
            return true;
        }
        return false;
    }

    @Override
    public void read(ProtoReader reader, ExtensionRegistry registry) throws IOException {
        MessageHelper.read(this, reader, registry);
    }

    @Override
    public DebugWriter describeTo(DebugWriter writer) {
        MessageHelper.describe(this, writer);
        return writer;
    }

    @Override
    public void render(DebugWriter writer, RenderContext context) {
        writer.append("AuthPermit{");
        // A collapsed context prints AuthPermit{..} without the value.
        if (context.isCollapsed()) {
            writer.append("..}");
            return;
        }
        writer.append("value=").append(value).append("}");
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AuthPermit && (((AuthPermit) other).value == value);
    }

    @Override
    public int hashCode() {
        // Boxes the long, giving the same hash as Long.hashCode, consistent with equals on value.
        return Objects.hashCode(value);
    }

    @Override
    public String toString() {
        DebugWriter writer = new DebugWriter();
        // Renders with the default context, so value 7 gives AuthPermit{value=7} unless that
        // context is collapsed.
        render(writer, RenderContext.DEFAULT);
        return writer.toString();
    }
}
