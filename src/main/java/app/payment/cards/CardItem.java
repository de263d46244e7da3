package app.payment.cards;

import app.payment.AuthPermit;

/** A stored card as the card cache holds it (details: CardDetails). */
public class CardItem extends card.Card {
    public CardItem(AuthPermit id, CardDetails details, String maskedNumber) {
        super(id, details, maskedNumber);
    }
}
