/*
 * Bridges the message forms with static helpers that cast their argument to app.proto.Message and
 * call that interface's members, whose defaults route among the dialects. checkComplete raises the
 * MissingFieldException of the form the message belongs to. toBytes and parse frame a whole
 * message as its type id followed by its fields. The many print names end in writeJson, and the
 * many merge names end in mergeFrom.
 */
package app.proto;

import app.core.ValueHolder;
import app.debug.DebugWriter;
import app.render.RenderContext;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * What every message form shares: reading a message's fields, its required-field check,
 * its debug text, and whole-message encode/decode through ValueHolder and ProtoReader.
 */
public final class MessageHelper {
    public static int FLAGS;
    public static int flags;
    public static int loaded;

    private MessageHelper() {
    }

    /**
     * The cast means an object that implements none of the forms throws ClassCastException.
     */
    public static int idOf(Object message) {
        return ((Message) message).getId();
    }

    /**
     * Casting the registry selects the readField overload that takes this form's
     * ExtensionRegistry.
     */
    public static boolean readField(Object message, ProtoReader reader, app.protocol.ExtensionRegistry registry, int fieldNumber) throws IOException {
        return ((Message) message).readField(reader, (ExtensionRegistry) registry, fieldNumber);
    }

    /** Raises the form's MissingFieldException when a read message lacks a required field. */
    public static void checkComplete(Object message) throws MissingFieldException {
        Message m = (Message) message;
        // isValid leads through the dialect defaults to whichever validity member the message
        // implements.
        if (m.isValid()) {
            return;
        }
        String type = message.getClass().getSimpleName();
        // The field is reported as "(required)" because only the overall answer from isValid is
        // known here, not which field is missing.
        String field = "(required)";
        // The checks run in this order, so a message implementing several forms gets the exception
        // of the first one that matches; a plain app.proto message falls through to the last
        // throw.
        if (m instanceof protocol.Message) throw new protocol.MissingFieldException(type, field);
        if (m instanceof api.proto.Message) throw new api.proto.MissingFieldException(type, field);
        if (m instanceof app.protocol.Message) throw new app.protocol.MissingFieldException(type, field);
        if (m instanceof app.messages.wire.Message) throw new app.messages.wire.MissingFieldException(type, field);
        if (m instanceof messaging.Message) throw new messaging.MissingFieldException(type, field);
        if (m instanceof codec.Message) throw new codec.MissingFieldException(type, field);
        throw new MissingFieldException(type, field);
    }

    /** Prints a message of any form into the writer under the context. */
    public static void print(Object message, DebugWriter writer, RenderContext context) {
        ((Message) message).appendFields(writer, context);
    }

    /** The encoded bytes of a message of any form: its type id, then its fields. */
    public static byte[] toBytes(messages.Message message) throws IOException {
        ValueHolder output = new ValueHolder(20);
        // Writes with nested false and no type; encode reaches writeTo, which puts the type id in
        // field 1 before the fields.
        message.encode(output, false, null);
        // Relies on the holder's payload being a ByteArrayOutputStream; any other payload fails
        // this cast.
        return ((ByteArrayOutputStream) output.payload).toByteArray();
    }

    /** Decodes a whole message; its type id picks the class through the registry. */
    public static Object parse(byte[] bytes, app.protocol.ExtensionRegistry registry) throws IOException {
        ProtoReader reader = new ProtoReader(bytes);
        // Field 1 with wire type 0 encodes as tag 1<<3 = 8, so bytes whose first tag is not 8 are
        // refused.
        if (reader.readTag() != (1 << 3)) {
            throw new IOException("Message does not start with its type id");
        }
        int id = reader.readInt();
        // The registry turns the id into a new instance; an id it does not know gives null, which
        // is rejected just below.
        Object message = registry.create(id);
        if (message == null) {
            throw new IOException("Unknown message type id " + id);
        }
        reader.mergeFields(message, registry, false);
        return message;
    }

    public static void writeJson(Message message, DebugWriter writer) {
        // FULL lifts the depth limit, so writeJson prints nested messages to any depth, unlike
        // toString, which uses DEFAULT and stops at depth 5.
        message.appendFields(writer, RenderContext.FULL);
    }

    /**
     * These printing names all forward to writeJson, so callers of every form reach one printer.
     */
    public static void appendJson(Message message, DebugWriter writer) {
        writeJson(message, writer);
    }

    public static void appendUnknown(Message message, DebugWriter writer) {
        writeJson(message, writer);
    }

    public static void describe(Message message, DebugWriter writer) {
        writeJson(message, writer);
    }

    public static void dump(Message message, DebugWriter writer) {
        writeJson(message, writer);
    }

    public static void printTo(Message message, DebugWriter writer) {
        writeJson(message, writer);
    }

    public static void writeJsonFields(Message message, DebugWriter writer) {
        writeJson(message, writer);
    }

    public static void mergeFrom(Message message, ProtoReader reader, Object registry) throws IOException {
        // registry must be an app.protocol.ExtensionRegistry or null for this cast to succeed;
        // every other merge name forwards here.
        reader.merge(message, (app.protocol.ExtensionRegistry) registry);
    }

    public static void merge(Message message, ProtoReader reader, Object registry) throws IOException {
        mergeFrom(message, reader, registry);
    }

    public static void parse(Message message, ProtoReader reader, Object registry) throws IOException {
        mergeFrom(message, reader, registry);
    }

    public static void parseFrom(Message message, ProtoReader reader, Object registry) throws IOException {
        mergeFrom(message, reader, registry);
    }

    public static void read(Message message, ProtoReader reader, Object registry) throws IOException {
        mergeFrom(message, reader, registry);
    }

    public static void readMessage(Message message, ProtoReader reader, Object registry) throws IOException {
        mergeFrom(message, reader, registry);
    }
}
