/*
 * Holds one immutable set of figures for the driver home: a double rating, balance and debt as
 * Money, and two long counts for online hours and active time.
 */
package app.domain;

import app.payment.Money;

/** The driver home's figures. */
public final class DriverStats {
    public final double rating;
    public final Money balance;
    public final Money debt;
    public final long onlineHours;
    public final long activeTime;

    public DriverStats(double rating, Money balance, Money debt, long onlineHours, long activeTime) {
        this.rating = rating;
        this.balance = balance;
        this.debt = debt;
        this.onlineHours = onlineHours;
        this.activeTime = activeTime;
    }
}
