package messages;

/** Reference to a message by key. */
public final class MessageRef {
    public final Object key;

    public MessageRef(Object key) {
        this.key = key;
    }
}
