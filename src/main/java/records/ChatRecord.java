package records;

/** A stored conversation item; info holds its ChatInfo. */
public final class ChatRecord {
    public final Object info;

    public ChatRecord(Object info) {
        this.info = info;
    }
}
