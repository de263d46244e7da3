package app.wallet.view;

import api.messages.PaymentMethodType2;

import app.payment.Money;
import app.payment.model.CardInfo;

/** What the top-up confirm screen shows: the amount, the fee, the card and the method. */
public final class PaymentInfo {
    public final Money amount;
    public final Money fee;
    public final CardInfo card;
    public final PaymentMethodType2 method;

    public PaymentInfo(Money amount, Money fee, CardInfo card, PaymentMethodType2 method) {
        this.amount = amount;
        this.fee = fee;
        this.card = card;
        this.method = method;
    }
}
