package app.chat.store;

import java.util.HashMap;

/** Conversation entries by key. */
public final class ConversationCache {
    public final HashMap entries = new HashMap<>();
}
