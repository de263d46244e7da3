package summary;

/** A stored conversation item; info holds its ChatInfo. */
public final class SummaryEntry {
    public final Object info;

    public SummaryEntry(Object info) {
        this.info = info;
    }
}
