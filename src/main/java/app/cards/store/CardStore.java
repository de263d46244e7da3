package app.cards.store;

import app.chat.store.ConversationStore;

/** The driver's cards, kept as containers of the conversation store (grouped by key). */
public final class CardStore {
    public final ConversationStore conversations;

    public CardStore(ConversationStore conversations) {
        this.conversations = conversations;
    }
}
