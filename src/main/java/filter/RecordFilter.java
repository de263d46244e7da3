package filter;

import dnswire.ResourceRecord;

import java.util.function.Predicate;

/**
 * Kind 10 keeps A records (type 1) whose data is a 4-byte IPv4 address.
 */
public final class RecordFilter implements Predicate<Object> {
    public final int kind;

    public RecordFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean test(Object obj) {
        ResourceRecord record = (ResourceRecord) obj;
        return record.type == 1 && record.data.length == 4;
    }
}
