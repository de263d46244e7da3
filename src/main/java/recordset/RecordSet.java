package recordset;

import java.util.List;

/**
 * The non-empty list of answers of one DNS reply.
 */
public final class RecordSet {
    public final List records;

    public RecordSet(List records) {
        this.records = records;
    }
}
