package conversation;

import app.payment.FormState;

/** Identity of a conversation: its id, its owner and whether it is the owner's primary one. */
public final class ChatInfo {
    public final FormState id;
    public final FormState ownerId;
    public final boolean primary;

    public ChatInfo(FormState id, FormState ownerId, boolean primary) {
        this.id = id;
        this.ownerId = ownerId;
        this.primary = primary;
    }
}
