package app.dns.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/*
 * PLACEHOLDER for the first-commit file src/main/java/app/dns/model/SectionRecords.java (DNS
 * part), not yet in the build; app/serverurl needs it for its record cache keys. It holds the
 * section's records, type, truncated flag and cached encoded bytes, compared without the bytes, as
 * the first-commit file does. Delete this file when the first-commit one joins.
 */
public final class SectionRecords {
    public final List records;
    public byte[] encoded;
    public final int sectionType;
    public final boolean truncated;

    public SectionRecords(int sectionType, ArrayList value, boolean truncated) {
        this.records = value;
        this.sectionType = sectionType;
        this.truncated = truncated;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null || SectionRecords.class != o.getClass()) {
            return false;
        }
        SectionRecords other = (SectionRecords) o;
        return truncated == other.truncated && sectionType == other.sectionType && Objects.equals(records, other.records);
    }

    @Override
    public int hashCode() {
        return Objects.hash(records, sectionType, truncated);
    }
}
