package app.encoding;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;

/**
 * Builds a DNS query message (RFC 1035) with one A/IN question per name, recursion desired and
 * id 0, and encodes it as unpadded base64url for the dns parameter of a DNS-over-HTTPS GET
 * (RFC 8484).
 */
public final class DnsEncoder {
    private DnsEncoder() {
    }

    public static String encode(List names) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Header: id 0, flags RD, question count, no answer/authority/additional records.
        out.write(0);
        out.write(0);
        out.write(0x01);
        out.write(0x00);
        out.write(names.size() >> 8 & 0xff);
        out.write(names.size() & 0xff);
        for (int i = 0; i < 6; i++) {
            out.write(0);
        }
        for (Object name : names) {
            for (String label : ((String) name).split("\\.")) {
                if (label.isEmpty()) {
                    continue;
                }
                byte[] bytes = label.getBytes(StandardCharsets.US_ASCII);
                if (bytes.length > 63) {
                    throw new IllegalArgumentException("DNS label longer than 63 bytes: " + label);
                }
                out.write(bytes.length);
                out.write(bytes, 0, bytes.length);
            }
            out.write(0);
            // QTYPE A, QCLASS IN
            out.write(0);
            out.write(1);
            out.write(0);
            out.write(1);
        }
        return Base64.getUrlEncoder().withoutPadding().encodeToString(out.toByteArray());
    }
}
