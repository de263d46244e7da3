/*
 * Holds one string and carries it through the wire message contract. write emits int field 1 set
 * to 3, the same number getId returns, then field 2 with the string only when it is non-null. read
 * hands parsing to MessageHelper, and readField takes field number 2 only, returning false for any
 * other number. render builds debug text, and equality and hashing go through the string alone, so
 * two instances whose values are both null are equal.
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
 * An id message, used as a key: one string value (field 2). Its wire layout and its type id (3)
 * are not in this fragment; both are this codec's assumption. Equal values are equal ids, and
 * its text is the value.
 */
public final class FormState implements Message {
    public String value;

    public FormState() {
    }

    public FormState(String value) {
        this.value = value;
    }

    @Override
    public int getId() {
        return 3;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void write(ValueHolder output, boolean nested, Class<?> type) throws IOException {
        // A null type skips the check; any class other than FormState throws before anything is
        // written, so output never gets part of a message.
        if (type != null && !type.equals(FormState.class)) {
            throw new RuntimeException(FormState.class + " does not extends " + type);
        }
        output.writeIntField(1, 3);
        if (value != null) {
            output.writeStringField(2, value);
        }
    }

    @Override
    public boolean readField(ProtoReader reader, ExtensionRegistry registry, int number) throws IOException {
        if (number == 2) {
            value = reader.readString();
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
        writer.append("FormState{");
        // A collapsed context gives exactly FormState{..} and hides the value.
        if (context.isCollapsed()) {
            writer.append("..}");
            return;
        }
        writer.append("value=").append(value).append("}");
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FormState && Objects.equals(((FormState) other).value, value);
    }

    @Override
    public int hashCode() {
        // A null value hashes to 0, which keeps hashCode in step with equals for null values.
        return Objects.hashCode(value);
    }

    @Override
    public String toString() {
        // Returns null when no value was set.
        return value;
    }
}
