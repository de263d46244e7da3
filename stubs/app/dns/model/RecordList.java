package app.dns.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/*
 * PLACEHOLDER for the first-commit file src/main/java/app/dns/model/RecordList.java (DNS part),
 * not yet in the build; app/serverurl needs it for its record cache keys. It holds the records and
 * the cached encoded bytes, compared by records only, as the first-commit file does. Delete this
 * file when the first-commit one joins.
 */
public final class RecordList {
    public final List records;
    public byte[] encoded;

    public RecordList(ArrayList value) {
        records = value;
    }

    @Override
    public boolean equals(Object o) {
        return o != null && RecordList.class == o.getClass() && Objects.equals(records, ((RecordList) o).records);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(records);
    }
}
