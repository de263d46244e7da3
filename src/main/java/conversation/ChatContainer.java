package conversation;

/** A conversation held by the store, grouped in its index under groupKey(). */
public final class ChatContainer {
    public final Object info;
    public final String group;

    public ChatContainer(Object info, String group) {
        this.info = info;
        this.group = group;
    }

    public final String groupKey() {
        return group;
    }

    /** A copy as it is now, kept apart from later changes to the live container. */
    public final ChatContainer snapshot() {
        return new ChatContainer(info, group);
    }
}
