package codec;

import app.card.Pair;

import java.io.ByteArrayOutputStream;

/**
 * Reading helpers for DNS wire-format messages (RFC 1035).
 */
public final class DnsCodec {
    private DnsCodec() {
    }

    /**
     * Reads the name at offset, following compression pointers. Returns the dotted name as ASCII
     * bytes first and the number of bytes the name takes at offset second (a pointer ends it).
     */
    public static Pair readName(int offset, byte[] data) {
        ByteArrayOutputStream name = new ByteArrayOutputStream();
        int position = offset;
        int consumed = -1;
        int jumps = 0;
        while (true) {
            if (position < 0 || position >= data.length) {
                throw new IllegalStateException("Truncated DNS response, invalid.");
            }
            int length = data[position] & 0xff;
            if ((length & 0xc0) == 0xc0) {
                if (position + 1 >= data.length) {
                    throw new IllegalStateException("Truncated DNS response, invalid.");
                }
                if (consumed < 0) {
                    consumed = position + 2 - offset;
                }
                // A pointer chain longer than the message must loop.
                if (++jumps > data.length) {
                    throw new IllegalStateException("DNS name compression loop, invalid.");
                }
                position = (length & 0x3f) << 8 | (data[position + 1] & 0xff);
            } else if (length == 0) {
                if (consumed < 0) {
                    consumed = position + 1 - offset;
                }
                return new Pair(name.toByteArray(), Integer.valueOf(consumed));
            } else {
                if (position + 1 + length > data.length) {
                    throw new IllegalStateException("Truncated DNS response, invalid.");
                }
                if (name.size() > 0) {
                    name.write('.');
                }
                name.write(data, position + 1, length);
                position += 1 + length;
            }
        }
    }

    /**
     * Maps a DNS response code (RCODE, or the Status of a JSON reply) to a result status.
     */
    public static int toStatus(int rcode) {
        switch (rcode) {
            case 0:
                return model.DnsResult.STATUS_OK;
            case 3:
                return model.DnsResult.STATUS_NAME_ERROR;
            default:
                return model.DnsResult.STATUS_FAILURE;
        }
    }
}
