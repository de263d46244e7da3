package app.cards.model;

import api.messages.PaymentAccountStatus;

/** A card's data: its account status. */
public final class CardEntryData {
    public final PaymentAccountStatus status;

    public CardEntryData(PaymentAccountStatus status) {
        this.status = status;
    }
}
