package paymentui;

import app.payment.Money;

/** The passenger's tip and its percent of the cost. */
public final class TipsInfo {
    public final Money amount;
    public final double percent;

    public TipsInfo(Money amount, double percent) {
        this.amount = amount;
        this.percent = percent;
    }
}
