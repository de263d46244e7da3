/*
 * Immutable tariff record: level, unit price, timestamp and count, with lower and upper bounds for
 * charge, distance and rate, all fixed by the constructor.
 */
package app.trip;

import app.payment.Money;

import app.messages.Charge;

public final class Tariff {
    public final int level;
    public final Money unit;
    public final long timestamp;
    public final int count;
    public final Charge minCharge;
    public final Charge maxCharge;
    public final int minDistance;
    public final int maxDistance;
    public final double rateLow;
    public final double rateHigh;

    /**
     * Arguments are stored as given; nothing here checks that each minimum lies below its maximum.
     */
    public Tariff(int level, Money unit, long timestamp, int count, Charge minCharge, Charge maxCharge, int minDistance, int maxDistance, double rateLow, double rateHigh) {
        this.level = level;
        this.unit = unit;
        this.timestamp = timestamp;
        this.count = count;
        this.minCharge = minCharge;
        this.maxCharge = maxCharge;
        this.minDistance = minDistance;
        this.maxDistance = maxDistance;
        this.rateLow = rateLow;
        this.rateHigh = rateHigh;
    }
}
