package app.payment.model;

import app.common.ValueHolder;

/** The card a top-up is paid with (its CardData as the held value). */
public final class CardInfo extends ValueHolder {
    public CardInfo(CardData card) {
        super(card);
    }
}
