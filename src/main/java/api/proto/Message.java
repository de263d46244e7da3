/*
 * Restates app.proto.Message's reading and writing methods with this form's ProtoReader and
 * ExtensionRegistry types. The inherited readField, which takes the app.proto types, is answered
 * by casting its arguments and calling this form's readField.
 */
package api.proto;

import app.core.ValueHolder;
import app.debug.DebugWriter;
import app.render.RenderContext;
import java.io.IOException;

/** The app.proto message under this form's names; its reader and registry are bridged below. */
public interface Message extends app.proto.Message {
    @Override
    boolean isInitialized();

    boolean readField(ProtoReader reader, ExtensionRegistry registry, int number) throws IOException;

    DebugWriter initUnknownFields(DebugWriter writer);

    void mergeFrom(ProtoReader reader, ExtensionRegistry registry) throws IOException;

    @Override
    void appendFields(DebugWriter writer, RenderContext context);

    @Override
    void writeTo(ValueHolder output, boolean nested, Class<? extends app.proto.Message> type) throws IOException;

    @Override
    default boolean readField(app.proto.ProtoReader reader, app.proto.ExtensionRegistry registry, int number) throws IOException {
        // Both casts throw ClassCastException when the reader or registry passed in does not also
        // implement this form's interface.
        return readField((ProtoReader) reader, (ExtensionRegistry) registry, number);
    }
}
