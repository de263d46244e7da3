/*
 * Rebuilds by hand the SHA-256 chain behind the cache keys of server URL records and compares it
 * with what the records compute. Certificate chunks and each DNS section are hashed first, and
 * those digests are fed into the record's own digest. The test also checks that the intermediate
 * digests are stored on the chunk and section objects, and that a key is computed once and then
 * reused. Each key is the lowercase hex of a SHA-256 over concatenated UTF-8 text and digests.
 */
package app.serverurl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import app.dns.model.RecordList;
import app.dns.model.SectionRecords;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class ServerUrlRecordTest {
    /**
     * Hashes the parts concatenated in order, so sha256(a, b) is the digest of a followed by b,
     * not a digest of separate digests.
     */
    private static byte[] sha256(byte[]... parts) throws Exception {
        ByteArrayOutputStream all = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            all.write(part);
        }
        return MessageDigest.getInstance("SHA-256").digest(all.toByteArray());
    }

    private static byte[] utf8(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    private static String hex(byte[] bytes) {
        StringBuilder text = new StringBuilder();
        for (byte b : bytes) {
            // "%02x" writes two lowercase hex digits per byte, and a negative byte such as -1
            // comes out as "ff", so 32 digest bytes give 64 characters.
            text.append(String.format("%02x", b));
        }
        return text.toString();
    }

    @Test
    public void cacheKeyIsTheHexSha256OfTheRecordsParts() throws Exception {
        ByteChunks certificates = new ByteChunks(new byte[][]{{1, 2, 3}, {4, 5}});
        SectionRecords section = new SectionRecords(28, new ArrayList<>(List.of("a", "b")), true);
        RecordList records = new RecordList(new ArrayList<>(List.of(section)));
        ServerUrlRecordWithHost record = new ServerUrlRecordWithHost("https", "dns.localhost", "Host", 443, "sni", null, certificates, records);

        // The certificate digest covers both chunks joined, {1,2,3} then {4,5}, with no separator.
        byte[] certificateDigest = sha256(new byte[]{1, 2, 3, 4, 5});
        // A section: its records joined with ", ", the hex of its type, then its truncated flag.
        byte[] sectionDigest = sha256(utf8("a, b1ctrue"));
        byte[] recordsDigest = sha256(sectionDigest);
        // The record's text fields go in as host, scheme, host header, port and SNI, so the second
        // constructor argument leads, followed by the certificate digest and then the records
        // digest.
        String expected = hex(sha256(utf8("dns.localhosthttpsHost443sni"), certificateDigest, recordsDigest));

        String key = record.getCachedKey();
        assertEquals(expected, key);
        // The same String instance comes back, so the key is cached rather than recomputed.
        assertSame(key, record.getCachedKey());
        assertArrayEquals(certificateDigest, certificates.cachedBytes);
        assertArrayEquals(sectionDigest, section.encoded);

        ServerUrlRecordWithPort withPort = new ServerUrlRecordWithPort("dns.localhost", 853, "https", "Host", 443, "sni", null, null, null);
        // With certificates and records null, only the text is hashed and no digests are appended;
        // the extra port 853 follows the host.
        assertEquals(hex(sha256(utf8("dns.localhost853httpsHost443sni"))), withPort.getCachedKey());

        List<String> urls = List.of("https://127.0.0.1/a", "https://127.0.0.1/b");
        MergedDohServerUrlRecord merged = new MergedDohServerUrlRecord("h", DohMergeType.SUBNET_ONLY, new ArrayList<>(urls), "https", null, null, null, null, null, null);
        // The merged key joins the lowercase merge type, the URLs comma-separated with no spaces,
        // and the scheme.
        assertEquals(hex(sha256(utf8("subnet_onlyhttps://127.0.0.1/a,https://127.0.0.1/bhttps"))), merged.serialize());
        // Records that differ only in merge type get different keys, so they never share a cache
        // entry.
        assertNotEquals(merged.serialize(),
                new MergedDohServerUrlRecord("h", DohMergeType.DEFAULT, new ArrayList<>(urls), "https", null, null, null, null, null, null).serialize());
    }
}
