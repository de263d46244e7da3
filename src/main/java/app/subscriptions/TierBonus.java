package app.subscriptions;

import app.payment.Money;

/** A tier's bonus: the amount and the trips it needs. */
public final class TierBonus {
    public final Money amount;
    public final int trips;

    public TierBonus(Money amount, int trips) {
        this.amount = amount;
        this.trips = trips;
    }
}
