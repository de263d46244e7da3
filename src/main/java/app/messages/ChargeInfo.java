package app.messages;

import app.payment.Money;

/** What a trip is charged: the amount and the distance and time it covers. */
public final class ChargeInfo {
    public final Money amount;
    public final double distanceKm;
    public final long durationMs;

    public ChargeInfo(Money amount, double distanceKm, long durationMs) {
        this.amount = amount;
        this.distanceKm = distanceKm;
        this.durationMs = durationMs;
    }
}
