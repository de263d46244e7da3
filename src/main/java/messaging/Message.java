/*
 * Lets this form's messages stand in for app.proto messages: the default methods take the shared
 * app.proto calls, convert the arguments to this form's types and forward them to the form's own
 * readField and print.
 */
package messaging;

import app.core.ValueHolder;
import java.io.IOException;

/** The app.proto message under this form's names (print/dumpTo), bridged below. */
public interface Message extends app.proto.Message {
    @Override
    boolean isInitialized();

    boolean readField(ProtoReader reader, ExtensionRegistry registry, int number) throws IOException;

    debugtext.DebugWriter dumpTo(debugtext.DebugWriter writer);

    void print(debugtext.DebugWriter writer, rendering.RenderContext context);

    @Override
    void writeTo(ValueHolder output, boolean nested, Class<? extends app.proto.Message> type) throws IOException;

    void mergeFrom(ProtoReader reader, ExtensionRegistry registry) throws IOException;

    @Override
    default boolean readField(app.proto.ProtoReader reader, app.proto.ExtensionRegistry registry, int number) throws IOException {
        // These casts work only when the caller passed this form's reader and registry; other
        // types throw ClassCastException.
        return readField((ProtoReader) reader, (ExtensionRegistry) registry, number);
    }

    @Override
    default void print(app.debug.DebugWriter writer, app.render.RenderContext context) {
        // A writer of another type gets a fresh DebugWriter, whose text is then appended so it
        // still reaches the caller's writer.
        debugtext.DebugWriter out = writer instanceof debugtext.DebugWriter ? (debugtext.DebugWriter) writer : new debugtext.DebugWriter();
        print(out, rendering.RenderContext.of(context));
        if (out != writer) {
            writer.append(out);
        }
    }
}
