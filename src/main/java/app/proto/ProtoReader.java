/*
 * Decodes one byte array in a single forward pass; position is the only state that changes, and
 * every read method shares it. Scalars come from readRawVarint64 or readRawLittleEndian, both
 * built on readRawByte, which throws at the limit. mergeFields loops over readTag, hands each
 * field number to the message through MessageHelper.readField and skips fields the message
 * declines. readGroup builds a nested message from the registry by its leading type id. Each
 * readMessage overload casts its registry to app.protocol.ExtensionRegistry and calls readGroup.
 */
package app.proto;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Reads what app.core.ValueHolder writes: tags (field number << 3 | wire type), varints, fixed
 * 32/64-bit values low byte first, length-delimited bytes and strings, and nested messages as
 * start/end groups whose first field (1) is the message's type id. Every message form's
 * ProtoReader is this reader.
 */
public class ProtoReader implements protocol.ProtoReader, api.proto.ProtoReader, app.protocol.ProtoReader,
        app.messages.wire.ProtoReader, codec.ProtoReader, messaging.ProtoReader {
    /**
     * The array is kept as given, not copied, and limit is its full length, so reads may cover the
     * whole array.
     */
    private final byte[] buffer;
    private final int limit;
    /**
     * Index of the next unread byte; it starts at 0 and only moves forward, except when merge
     * rewinds it to where it started.
     */
    private int position;

    public ProtoReader(byte[] buffer) {
        this.buffer = buffer;
        this.limit = buffer.length;
    }

    public boolean isAtEnd() {
        return position >= limit;
    }

    /** The next tag, or 0 at the end of the input. */
    public int readTag() throws IOException {
        // An exhausted input yields 0. A real tag can never be 0 because field number 0 is
        // rejected below, so callers use 0 as the end marker.
        if (isAtEnd()) {
            return 0;
        }
        int tag = (int) readRawVarint64();
        // Example: the byte 0x08 gives tag 8, which is field 1 with wire type 0; any tag from 0 to
        // 7 has field number 0 and is refused.
        if ((tag >>> 3) == 0) {
            throw new IOException("Invalid tag " + tag);
        }
        return tag;
    }

    private int readRawByte() throws IOException {
        if (position >= limit) {
            throw new IOException("Truncated message");
        }
        // The mask turns the signed Java byte into 0-255, so (byte) 0x96 becomes 150, not -106.
        return buffer[position++] & 0xFF;
    }

    public long readRawVarint64() throws IOException {
        long result = 0;
        // Each byte adds 7 bits, low group first. Shifts 0 through 63 allow at most ten bytes, and
        // a tenth byte that still has its continuation bit set ends the loop with the error.
        // Example: 0x96 0x01 gives 0x16 | 1 << 7 = 150.
        for (int shift = 0; shift < 64; shift += 7) {
            int b = readRawByte();
            result |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return result;
            }
        }
        throw new IOException("Malformed varint");
    }

    /**
     * Bytes come low first: 01 02 gives 0x01 | 0x02 << 8 = 513. Each byte is widened to long
     * before the shift, so the eighth byte's shift of 56 keeps its bits.
     */
    private long readRawLittleEndian(int bytes) throws IOException {
        long result = 0;
        for (int i = 0; i < bytes; i++) {
            result |= (long) readRawByte() << (8 * i);
        }
        return result;
    }

    @Override
    public int readInt() throws IOException {
        // Only the low 32 bits of the varint are kept.
        return (int) readRawVarint64();
    }

    @Override
    public int readInt32() throws IOException {
        return readInt();
    }

    @Override
    public int readEnum() throws IOException {
        return readInt();
    }

    @Override
    public long readLong() throws IOException {
        return readRawVarint64();
    }

    @Override
    public long readInt64() throws IOException {
        return readRawVarint64();
    }

    @Override
    public boolean readBool() throws IOException {
        // Any nonzero varint reads as true.
        return readRawVarint64() != 0;
    }

    @Override
    public boolean readBoolean() throws IOException {
        return readBool();
    }

    @Override
    public double readDouble() throws IOException {
        return Double.longBitsToDouble(readRawLittleEndian(8));
    }

    public float readFloat() throws IOException {
        return Float.intBitsToFloat((int) readRawLittleEndian(4));
    }

    @Override
    public byte[] readBytes() throws IOException {
        // The length prefix is a varint cast to int, so a value with bit 31 set comes out negative
        // and is refused.
        int length = readInt();
        if (length < 0) {
            throw new IOException("Negative length " + length);
        }
        // The length is compared with the bytes left rather than with position + length, so a
        // large length cannot overflow int and slip past the check.
        if (length > limit - position) {
            throw new IOException("Truncated message");
        }
        byte[] bytes = new byte[length];
        System.arraycopy(buffer, position, bytes, 0, length);
        position += length;
        return bytes;
    }

    @Override
    public String readString() throws IOException {
        return new String(readBytes(), StandardCharsets.UTF_8);
    }

    /** Skips the value of a field no message claimed, by the wire type in its tag. */
    public void skipField(int tag) throws IOException {
        // The low three bits of the tag are the wire type: 0 varint, 1 eight bytes, 2
        // length-prefixed, 3 start group, 5 four bytes. An end group (4) or any other value has no
        // value to skip and throws.
        switch (tag & 7) {
            case 0:
                readRawVarint64();
                break;
            case 1:
                readRawLittleEndian(8);
                break;
            case 2:
                readBytes();
                break;
            case 3:
                // Skips inner fields until an end-group tag, recursing into inner groups. Example:
                // a start tag of 43 (field 5, type 3) must be closed by 44 (field 5, type 4).
                int inner;
                do {
                    inner = readTag();
                    if (inner == 0) {
                        throw new IOException("Truncated message: group " + (tag >>> 3) + " has no end");
                    }
                    if ((inner & 7) != 4) {
                        skipField(inner);
                    }
                } while ((inner & 7) != 4);
                if ((inner >>> 3) != (tag >>> 3)) {
                    throw new IOException("Group " + (tag >>> 3) + " ended by tag of field " + (inner >>> 3));
                }
                break;
            case 5:
                readRawLittleEndian(4);
                break;
            default:
                throw new IOException("Invalid wire type " + (tag & 7));
        }
    }

    /**
     * Reads a nested message; the start-group tag has been read. Its first field is the type id,
     * which picks the class through the registry; a group holding only id 1 is a null message.
     */
    public Object readGroup(app.protocol.ExtensionRegistry registry) throws IOException {
        // The group must open with tag 8, field 1 as a varint, which carries the type id.
        int tag = readTag();
        if (tag != (1 << 3)) {
            throw new IOException("Nested message does not start with its type id");
        }
        int id = readInt();
        Object message = registry.create(id);
        // An unregistered id of 1 means null only if the next tag ends the group; an input that
        // ends here reads tag 0, fails the check and also throws.
        if (message == null) {
            if (id == 1) {
                if ((readTag() & 7) != 4) {
                    throw new IOException("Null message has fields");
                }
                return null;
            }
            throw new IOException("Unknown message type id " + id);
        }
        // inGroup is true, so reading stops at the end-group tag and the input must contain one.
        mergeFields(message, registry, true);
        return message;
    }

    /**
     * Reads fields into message until the end of its group (inGroup) or of the input, each
     * through the message's own readField; fields it does not claim are skipped. A message whose
     * required fields are still unset then raises its form's MissingFieldException.
     */
    public void mergeFields(Object message, app.protocol.ExtensionRegistry registry, boolean inGroup) throws IOException {
        while (true) {
            int tag = readTag();
            // Tag 0 means the buffer is exhausted. That ends a top-level message but is an error
            // inside a nested one.
            if (tag == 0) {
                if (inGroup) {
                    throw new IOException("Truncated message: nested message has no end");
                }
                break;
            }
            if ((tag & 7) == 4) {
                if (!inGroup) {
                    throw new IOException("Unexpected end of group " + (tag >>> 3));
                }
                break;
            }
            // The message receives the field number without the wire type. A false return means it
            // did not take the field, and the value is skipped by the tag's wire type.
            if (!MessageHelper.readField(message, this, registry, tag >>> 3)) {
                skipField(tag);
            }
        }
        MessageHelper.checkComplete(message);
    }

    /** Reads a whole encoded message (type id first) into message. */
    public void merge(Object message, app.protocol.ExtensionRegistry registry) throws IOException {
        // The start is kept so that a message without a leading type id can be read from its first
        // field.
        int start = position;
        int tag = readTag();
        if (tag == (1 << 3)) {
            // The id is read and dropped; the message passed in decides the type. On empty input
            // the tag is 0, position is restored, and mergeFields stops at once, leaving only the
            // completeness check.
            readInt();
        } else {
            position = start;
        }
        mergeFields(message, registry, false);
    }

    /**
     * The caller must already have consumed the start-group tag. In the other overloads the cast
     * throws ClassCastException for any registry that is not an app.protocol.ExtensionRegistry.
     */
    @Override
    public Object readMessage(app.protocol.ExtensionRegistry registry) throws IOException {
        return readGroup(registry);
    }

    @Override
    public Object readMessage(protocol.ExtensionRegistry registry) throws IOException {
        return readGroup((app.protocol.ExtensionRegistry) registry);
    }

    @Override
    public Object readMessage(api.proto.ExtensionRegistry registry) throws IOException {
        return readGroup((app.protocol.ExtensionRegistry) registry);
    }

    public Object readMessage(ExtensionRegistry registry) throws IOException {
        return readGroup((app.protocol.ExtensionRegistry) registry);
    }

    public Object readMessage(TypeRegistry registry) throws IOException {
        return readGroup((app.protocol.ExtensionRegistry) registry);
    }

    @Override
    public Object readMessage(app.messages.wire.ExtensionRegistry registry) throws IOException {
        return readGroup((app.protocol.ExtensionRegistry) registry);
    }

    @Override
    public Object readMessage(codec.ExtensionRegistry registry) throws IOException {
        return readGroup((app.protocol.ExtensionRegistry) registry);
    }

    @Override
    public Object readMessage(messaging.ExtensionRegistry registry) throws IOException {
        return readGroup((app.protocol.ExtensionRegistry) registry);
    }
}
