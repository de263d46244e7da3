/*
 * Adapts the app.proto.Message contract to this form's method names. The default methods forward
 * the base interface's readField, writeTo and appendFields to readField, write and render declared
 * here, so an implementation supplies only this form's methods.
 */
package app.messages.wire;

import app.core.ValueHolder;
import app.render.RenderContext;
import app.text.DebugWriter;
import java.io.IOException;

/** The app.proto message under this form's names (write/read/render), bridged below. */
public interface Message extends app.proto.Message {
    void write(ValueHolder output, boolean nested, Class<?> type) throws IOException;

    boolean readField(ProtoReader reader, ExtensionRegistry registry, int number) throws IOException;

    DebugWriter describeTo(DebugWriter writer);

    void read(ProtoReader reader, ExtensionRegistry registry) throws IOException;

    @Override
    boolean isInitialized();

    void render(DebugWriter writer, RenderContext context);

    /**
     * Casts the base reader and registry to this package's types; arguments of any other type
     * throw ClassCastException.
     */
    @Override
    default boolean readField(app.proto.ProtoReader reader, app.proto.ExtensionRegistry registry, int number) throws IOException {
        return readField((ProtoReader) reader, (ExtensionRegistry) registry, number);
    }

    /**
     * Forwards the arguments unchanged, since write accepts any Class and so also takes the base
     * method's narrower bound.
     */
    @Override
    default void writeTo(ValueHolder output, boolean nested, Class<? extends app.proto.Message> type) throws IOException {
        write(output, nested, type);
    }

    @Override
    default void appendFields(DebugWriter writer, RenderContext context) {
        render(writer, context);
    }
}
