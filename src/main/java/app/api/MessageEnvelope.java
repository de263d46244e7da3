package app.api;

import api.messages.CurrencyCode;

/** A server message naming the currency of a top-up. */
public final class MessageEnvelope {
    public final CurrencyCode currency;

    public MessageEnvelope(CurrencyCode currency) {
        this.currency = currency;
    }
}
