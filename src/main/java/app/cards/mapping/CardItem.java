package app.cards.mapping;

/**
 * A row of the saved-cards list: a card, or (card null) the row that adds a card.
 */
public final class CardItem {
    public static final CardItem ADD_CARD = new CardItem(null);

    public final Object card;

    public CardItem(Object card) {
        this.card = card;
    }
}
