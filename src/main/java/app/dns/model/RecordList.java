/*
 * Wraps a list of records together with an encoded byte array. Equality compares the lists element
 * by element through CollectionUtils.equalsWith with a PairEquality, and the hash comes from
 * CollectionUtils.hashOf.
 */
package app.dns.model;

import app.card.CollectionUtils;
import app.card.PairEquality;

import app.driver.PairMapper;

import java.util.ArrayList;
import java.util.List;

public final class RecordList {
    public final List records;
    /**
     * Not part of equals or hashCode, so instances with different encoded bytes can still be
     * equal.
     */
    public byte[] encoded;

    public RecordList(ArrayList value) {
        records = value;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null) {
            Class type = o.getClass();
            if (RecordList.class == type) {
                RecordList other = (RecordList) o;
                PairMapper mapper = new PairMapper(17);
                PairEquality equality = new PairEquality(mapper);
                return CollectionUtils.equalsWith(records, other.records, equality);
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Boxing and then hashCode gives back the same int, since Integer.hashCode is the value
        // itself.
        return Integer.valueOf(CollectionUtils.hashOf(records)).hashCode();
    }
}
