package app.messages;

/** A chat change, as the event bus delivers it. */
public final class ChatUpdate {
    public final Object payload;

    public ChatUpdate(Object payload) {
        this.payload = payload;
    }
}
