package service;

import app.chat.store.ChatMessageIndex;

/** Holds the index the payment methods are kept in. */
public final class IndexHolder {
    public final ChatMessageIndex index = new ChatMessageIndex();
}
