/*
 * Declares this package's forms of the message methods and bridges the app.proto signatures to
 * them, by casting or wrapping. A message written against the protocol, debug and render types can
 * then serve callers that hold app.proto types.
 */
package protocol;

import app.core.ValueHolder;
import java.io.IOException;

/**
 * The app.proto message under this form's names: its reader, registry, writer and render types
 * are the protocol/debug/render ones, bridged below to the app.proto members.
 */
public interface Message extends app.proto.Message {
    @Override
    boolean isValid();

    boolean readField(ProtoReader in, ExtensionRegistry registry, int number) throws IOException;

    debug.DebugWriter writeJson(debug.DebugWriter out);

    void appendTo(debug.DebugWriter out, render.RenderContext context);

    @Override
    void writeWithId(ValueHolder output, boolean nested, Class<?> type) throws IOException;

    void mergeFrom(ProtoReader in, ExtensionRegistry registry) throws IOException;

    @Override
    default boolean readField(app.proto.ProtoReader reader, app.proto.ExtensionRegistry registry, int number) throws IOException {
        // Casts the reader and registry to this package's types, so callers must pass those
        // implementations or get a ClassCastException.
        return readField((ProtoReader) reader, (ExtensionRegistry) registry, number);
    }

    @Override
    default void appendTo(app.debug.DebugWriter writer, app.render.RenderContext context) {
        // When the writer is not already a debug.DebugWriter, the message renders into a fresh one
        // that is then appended to the given writer.
        debug.DebugWriter out = writer instanceof debug.DebugWriter ? (debug.DebugWriter) writer : new debug.DebugWriter();
        appendTo(out, render.RenderContext.of(context));
        if (out != writer) {
            writer.append(out);
        }
    }
}
