/*
 * Shows that SectionRecords and RecordList equality and hash codes depend on the type, the record
 * order and the truncated flag, but not on the encoded byte field.
 */
package app.dns.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;

/** Record lists compare by their records in order, never by the encoded bytes. */
public class SectionRecordsTest {
    @Test
    public void equalityIgnoresEncodedAndChecksTypeTruncationAndOrder() {
        SectionRecords a = new SectionRecords(1, new ArrayList(Arrays.asList(1, 2)), false);
        SectionRecords b = new SectionRecords(1, new ArrayList(Arrays.asList(1, 2)), false);
        b.encoded = new byte[] {9};
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        // Each of these three lists differs from a in one field only: the type, the truncated
        // flag, or the order of the same records.
        assertNotEquals(a, new SectionRecords(2, new ArrayList(Arrays.asList(1, 2)), false));
        assertNotEquals(a, new SectionRecords(1, new ArrayList(Arrays.asList(1, 2)), true));
        assertNotEquals(a, new SectionRecords(1, new ArrayList(Arrays.asList(2, 1)), false));
        RecordList list = new RecordList(new ArrayList(Arrays.asList(a)));
        RecordList other = new RecordList(new ArrayList(Arrays.asList(b)));
        other.encoded = new byte[] {1};
        assertEquals(list, other);
        assertEquals(list.hashCode(), other.hashCode());
    }
}
