package codec;

import app.core.ValueHolder;
import java.io.IOException;

/** The app.proto message under this form's names (appendFields/parseFrom), bridged below. */
public interface Message extends app.proto.Message {
    @Override
    boolean isInitialized();

    boolean readField(ProtoReader reader, ExtensionRegistry registry, int number) throws IOException;

    debug.DebugWriter appendUnknown(debug.DebugWriter writer);

    void appendFields(debug.DebugWriter writer, render.RenderContext context);

    @Override
    void writeTo(ValueHolder output, boolean nested, Class<? extends app.proto.Message> type) throws IOException;

    void parseFrom(ProtoReader reader, ExtensionRegistry registry) throws IOException;

    @Override
    default boolean readField(app.proto.ProtoReader reader, app.proto.ExtensionRegistry registry, int number) throws IOException {
        // These casts throw ClassCastException unless the app.proto reader and registry are also
        // this form's types.
        return readField((ProtoReader) reader, (ExtensionRegistry) registry, number);
    }

    @Override
    default void appendFields(app.debug.DebugWriter writer, app.render.RenderContext context) {
        // A writer that is not a debug.DebugWriter gets a fresh one to collect the fields. That
        // one is then appended to the caller's writer.
        debug.DebugWriter out = writer instanceof debug.DebugWriter ? (debug.DebugWriter) writer : new debug.DebugWriter();
        appendFields(out, render.RenderContext.of(context));
        if (out != writer) {
            writer.append(out);
        }
    }
}
