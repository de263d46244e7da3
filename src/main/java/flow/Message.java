package flow;

/**
 * A message handed to a coordinator's handleAction: its type and payload.
 */
public class Message {
    public final Enum type;
    public final Object payload;

    public Message(Enum type, Object payload) {
        this.type = type;
        this.payload = payload;
    }
}
