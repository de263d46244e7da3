package app.cards.model;

import conversation.ChatContainer;

/** A card of the driver's: its id, its data (status), and its container in the card store. */
public final class CardEntry {
    public final String id;
    public final CardEntryData data;
    public final ChatContainer container;

    public CardEntry(String id, CardEntryData data, ChatContainer container) {
        this.id = id;
        this.data = data;
        this.container = container;
    }

    public String getId() {
        return id;
    }
}
