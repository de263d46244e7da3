/*
 * Empty message base with no fields: type id 0, reports itself initialized, accepts no field when
 * reading, writes only the type id and then the writeFields hook, and hands encoding and parsing
 * to MessageHelper.
 */
package app.payment;

import app.core.ValueHolder;
import app.debug.DebugWriter;
import app.protocol.ExtensionRegistry;
import app.protocol.Message;
import app.protocol.MessageHelper;
import app.protocol.ProtoReader;
import app.render.RenderContext;
import java.io.IOException;

/**
 * Base of the area messages (Polygon); it adds no fields of its own, and its type id is not in
 * this fragment (0).
 */
public class Area implements Message {
    @Override
    public int getId() {
        return 0;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public boolean readField(ProtoReader input, ExtensionRegistry extensionRegistry, int tag) throws IOException {
        return false;
    }

    @Override
    public void writeTo(ValueHolder output, boolean fillId, Class<? extends app.proto.Message> messageClass) throws IOException {
        // Only this exact class, or no class at all, may be written; any other class named throws
        // before output starts.
        if (messageClass != null && !messageClass.equals(Area.class)) {
            throw new RuntimeException(Area.class + " does not extends " + messageClass);
        }
        // Field 1 holds the type id; subclass fields follow through writeFields.
        output.writeIntField(1, getId());
        writeFields(output, fillId, messageClass);
    }

    public void writeFields(ValueHolder output, boolean fillId, Class messageClass) throws IOException {
    }

    @Override
    public void describeTo(DebugWriter result, RenderContext renderContext) {
        result.append("Area{}");
    }

    @Override
    public DebugWriter encode(DebugWriter writer) {
        // Returns the same writer it was given, so calls can chain.
        MessageHelper.encode(this, writer);
        return writer;
    }

    @Override
    public void parseFrom(ProtoReader reader, ExtensionRegistry registry) throws IOException {
        MessageHelper.parseFrom(this, reader, registry);
    }
}
