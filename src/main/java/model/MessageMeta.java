package model;

import app.payment.MessageKey;

/** Server key (null until the server confirms the message) and time of a chat message. */
public final class MessageMeta {
    public MessageKey key;
    public long timestamp;

    public MessageMeta(MessageKey key, long timestamp) {
        this.key = key;
        this.timestamp = timestamp;
    }
}
