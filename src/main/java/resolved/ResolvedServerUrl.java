package resolved;

import app.dns.model.RecordList;

/** A server URL resolved from its record list. */
public final class ResolvedServerUrl {
    public final RecordList records;

    public ResolvedServerUrl(RecordList records) {
        this.records = records;
    }
}
