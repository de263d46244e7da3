/*
 * Holds one section's records with its type and truncated flag, plus a mutable encoded byte array.
 * equals checks the flag, then the records through PairEquality, then the type. hashCode combines
 * the records, the type passed through StringFormat.toInteger, and the flag.
 */
package app.dns.model;

import app.card.CollectionUtils;
import app.card.PairEquality;

import app.driver.PairMapper;

import format.StringFormat;

import java.util.Objects;

import java.util.ArrayList;
import java.util.List;

public final class SectionRecords {
    public final List records;
    /**
     * Left out of equals and hashCode.
     */
    public byte[] encoded;
    public final int sectionType;
    public final boolean truncated;

    public SectionRecords(int sectionType, ArrayList value, boolean truncated) {
        records = value;
        this.sectionType = sectionType;
        this.truncated = truncated;
    }

    @Override
    public final boolean equals(Object o) {
        // Stays true; it is returned only when the flag, the records and the type all match.
        boolean result = true;
        if (this == o) {
            return true;
        }
        if (o != null) {
            Class type = o.getClass();
            // An exact class match; as the class is final, this acts like instanceof once null is
            // ruled out.
            if (SectionRecords.class == type) {
                SectionRecords other = (SectionRecords) o;
                if (truncated == other.truncated) {
                    PairMapper mapper = new PairMapper(18);
                    PairEquality equality = new PairEquality(mapper);
                    if (CollectionUtils.equalsWith(records, other.records, equality) && sectionType == other.sectionType) {
                        return result;
                    }
                }
                return false;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The flag and type are boxed so Objects.hash can combine them with the list in that fixed
        // order.
        Boolean truncatedValue = truncated;
        Integer typeValue = StringFormat.toInteger(sectionType);
        return Objects.hash(records, typeValue, truncatedValue);
    }
}
