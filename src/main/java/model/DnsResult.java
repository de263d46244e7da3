package model;

import recordset.RecordSet;

/**
 * Outcome of one DNS-over-HTTPS lookup: the status from DnsCodec.toStatus and the A records, or
 * null when the reply held none.
 */
public final class DnsResult {
    public static final int STATUS_OK = 0;
    public static final int STATUS_NAME_ERROR = 1;
    public static final int STATUS_FAILURE = 2;

    public final int status;
    public final RecordSet records;

    public DnsResult(int status, RecordSet records) {
        this.status = status;
        this.records = records;
    }
}
