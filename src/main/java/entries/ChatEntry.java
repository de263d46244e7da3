package entries;

/** A stored conversation item; info holds its ChatInfo. */
public final class ChatEntry {
    public final Object info;

    public ChatEntry(Object info) {
        this.info = info;
    }
}
