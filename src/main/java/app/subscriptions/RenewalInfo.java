package app.subscriptions;

import app.payment.Money;

/** A subscription's length (ms), renewal date and price. */
public final class RenewalInfo {
    public final long duration;
    public final Long renewalDate;
    public final Money price;

    public RenewalInfo(long duration, Long renewalDate, Money price) {
        this.duration = duration;
        this.renewalDate = renewalDate;
        this.price = price;
    }
}
