package model;

import app.payment.FormState;

/**
 * A chat message: local id, chat, send state and its meta (server key and time).
 */
public final class ChatMessage {
    public final String id;
    public final FormState chatId;
    public final String text;
    public final MessageMeta meta;
    public int state;

    public ChatMessage(String id, FormState chatId, String text, MessageMeta meta, int state) {
        this.id = id;
        this.chatId = chatId;
        this.text = text;
        this.meta = meta;
        this.state = state;
    }

    /**
     * The message time. Kind 1 is the time shown and compared with the read time, kind 2 the time
     * that keys the stored copies; both are the meta timestamp.
     */
    public final Long getTime(int kind) {
        return meta.timestamp;
    }
}
