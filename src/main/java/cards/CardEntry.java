package cards;

/** A card as it stands in a card list. */
public final class CardEntry {
    public final Card card;

    public CardEntry(Card card) {
        this.card = card;
    }
}
