package events;

/** A push-messaging event as it is logged: its kind and the message it is about. */
public class MessagingEvent {
    public final String kind;
    public final String messageId;

    public MessagingEvent(String kind, String messageId) {
        this.kind = kind;
        this.messageId = messageId;
    }
}
