package app.payment.model;

import app.payment.FormState;

/** A stored card as a top-up uses it: its id, its masked number, and whether a top-up needs its CVV. */
public final class CardData {
    public final FormState cardId;
    public final String maskedNumber;
    public final boolean cvvRequired;

    public CardData(FormState cardId, String maskedNumber, boolean cvvRequired) {
        this.cardId = cardId;
        this.maskedNumber = maskedNumber;
        this.cvvRequired = cvvRequired;
    }
}
