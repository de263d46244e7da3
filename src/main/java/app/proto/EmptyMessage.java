package app.proto;

import app.core.ValueHolder;
import app.debug.DebugWriter;
import app.render.RenderContext;
import java.io.IOException;

/**
 * A message of a registry slot whose fields and type id this fragment does not hold: it has no
 * fields, and its id is unknown (0), so a registry leaves it out. It writes and prints as empty.
 */
public abstract class EmptyMessage implements Message {
    @Override
    public int getId() {
        return 0;
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public boolean readField(ProtoReader reader, ExtensionRegistry registry, int fieldNumber) {
        return false;
    }

    @Override
    public void appendFields(DebugWriter writer, RenderContext context) {
        writer.append(getClass().getSimpleName()).append("{}");
    }

    @Override
    public void writeTo(ValueHolder output, boolean nested, Class<? extends Message> type) throws IOException {
        output.writeIntField(1, getId());
    }

    @Override
    public String toString() {
        DebugWriter writer = new DebugWriter();
        appendFields(writer, RenderContext.DEFAULT);
        return writer.toString();
    }
}
