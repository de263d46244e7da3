package app.proto;

import app.core.ValueHolder;
import app.debug.DebugWriter;
import app.render.RenderContext;
import java.io.IOException;

/**
 * A wire message: written through ValueHolder (type id in field 1, then its fields), read back
 * field by field, printed for debugging. This is the fullest of the message forms; the other
 * forms (protocol, api.proto, app.protocol, app.messages.wire, messaging, codec) extend it and
 * bridge their own members to these. The app.proto messages themselves come in several dialects
 * (isValid/readField/appendTo/writeWithId, isInitialized/parseField/printFields/writeTo,
 * isComplete/dumpTo/appendTo, TypeRegistry/print, appendFields/appendUnknown): a message writes
 * one member of each group, and the defaults below lead every other member of the group to it.
 * Readers, printers and ValueHolder enter through readField, appendFields and writeTo.
 */
public interface Message extends messages.Message {
    int getId();

    default boolean isValid() {
        return isInitialized();
    }

    default boolean isInitialized() {
        return isComplete();
    }

    default boolean isComplete() {
        return isValid();
    }

    default boolean readField(ProtoReader reader, ExtensionRegistry registry, int fieldNumber) throws IOException {
        return parseField(reader, registry, fieldNumber);
    }

    default boolean parseField(ProtoReader reader, ExtensionRegistry registry, int fieldNumber) throws IOException {
        return readField(reader, (TypeRegistry) registry, fieldNumber);
    }

    default boolean readField(ProtoReader reader, TypeRegistry registry, int fieldNumber) throws IOException {
        return readField(reader, (ExtensionRegistry) registry, fieldNumber);
    }

    default void mergeFrom(ProtoReader reader, ExtensionRegistry registry) throws IOException {
        reader.merge(this, (app.protocol.ExtensionRegistry) registry);
    }

    default void parseFrom(ProtoReader reader, ExtensionRegistry registry) throws IOException {
        reader.merge(this, (app.protocol.ExtensionRegistry) registry);
    }

    default void readFrom(ProtoReader reader, ExtensionRegistry registry) throws IOException {
        reader.merge(this, (app.protocol.ExtensionRegistry) registry);
    }

    default void readFrom(ProtoReader reader, TypeRegistry registry) throws IOException {
        reader.merge(this, (app.protocol.ExtensionRegistry) registry);
    }

    default void appendTo(DebugWriter writer, RenderContext context) {
        appendTo(writer, app.printing.RenderContext.of(context));
    }

    default void appendTo(DebugWriter writer, app.printing.RenderContext context) {
        printFields(writer, context);
    }

    default void printFields(DebugWriter writer, RenderContext context) {
        appendFields(writer, context);
    }

    default void appendFields(DebugWriter writer, RenderContext context) {
        app.text.DebugWriter text = writer instanceof app.text.DebugWriter ? (app.text.DebugWriter) writer : new app.text.DebugWriter();
        appendFields(text, context);
        if (text != writer) {
            writer.append(text);
        }
    }

    default void appendFields(app.text.DebugWriter writer, RenderContext context) {
        print(writer, context);
    }

    default void print(DebugWriter writer, RenderContext context) {
        appendTo(writer, context);
    }

    /** Printers started with a WriterConfig reach the same members. */
    default void appendTo(DebugWriter writer, app.codec.WriterConfig config) {
        appendTo(writer, (RenderContext) config);
    }

    default void print(DebugWriter writer, renderconfig.WriterConfig config) {
        print(writer, (RenderContext) config);
    }

    /** The message's debug text with its full detail. */
    default DebugWriter writeJson(DebugWriter writer) {
        MessageHelper.writeJson(this, writer);
        return writer;
    }

    default DebugWriter printTo(DebugWriter writer) {
        return writeJson(writer);
    }

    default DebugWriter appendUnknown(DebugWriter writer) {
        return writeJson(writer);
    }

    default DebugWriter dumpTo(DebugWriter writer) {
        return writeJson(writer);
    }

    default DebugWriter appendTo(DebugWriter writer) {
        return writeJson(writer);
    }

    default app.text.DebugWriter appendUnknown(app.text.DebugWriter writer) {
        writeJson(writer);
        return writer;
    }

    @SuppressWarnings("unchecked")
    default void writeWithId(ValueHolder output, boolean nested, Class<?> type) throws IOException {
        writeTo(output, nested, (Class<? extends Message>) type);
    }

    default void writeTo(ValueHolder output, boolean nested, Class<? extends Message> type) throws IOException {
        writeWithId(output, nested, type);
    }

    @Override
    @SuppressWarnings("unchecked")
    default void encode(ValueHolder output, boolean nested, Class<?> type) throws IOException {
        writeTo(output, nested, (Class<? extends Message>) type);
    }
}
