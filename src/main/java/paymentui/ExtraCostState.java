package paymentui;

import app.payment.Money;

/** The extra cost as shown: 1 no breakdown yet, 2 none set, 3 the amount set. */
public final class ExtraCostState {
    public final int kind;
    public final Money amount;

    public ExtraCostState(int kind, Money amount) {
        this.kind = kind;
        this.amount = amount;
    }
}
