/*
 * One immutable rung of the tier ladder, filled once through its constructor: a level number, a
 * Money bonus with its period and ride count, two TierBonus values and four requirement
 * thresholds.
 */
package app.domain;

import app.payment.Money;
import app.subscriptions.TierBonus;

/** A level of the driver tier ladder: its bonuses and what it requires (a negative threshold: not required). */
public final class Tier {
    public final int level;
    public final Money bonus;
    public final long bonusPeriod;
    public final int rides;
    public final TierBonus firstBonus;
    public final TierBonus secondBonus;
    public final double minRating;
    public final int minTrips;
    public final int minHours;
    public final double maxCancellation;

    /**
     * The arguments come in field order; swapping two of the same type, such as minTrips and
     * minHours, or minRating and maxCancellation, still compiles but mixes up the requirements.
     */
    public Tier(int level, Money bonus, long bonusPeriod, int rides, TierBonus firstBonus, TierBonus secondBonus, double minRating, int minTrips, int minHours, double maxCancellation) {
        this.level = level;
        this.bonus = bonus;
        this.bonusPeriod = bonusPeriod;
        this.rides = rides;
        this.firstBonus = firstBonus;
        this.secondBonus = secondBonus;
        this.minRating = minRating;
        this.minTrips = minTrips;
        this.minHours = minHours;
        this.maxCancellation = maxCancellation;
    }
}
