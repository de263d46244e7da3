package app.subscriptions;

/** The current and next subscription; startsAt is when the next starts. */
public final class SubscriptionDetails {
    public final RenewalInfo current;
    public final RenewalInfo next;
    public final long startsAt;
    public final Integer renewalGapHours;

    public SubscriptionDetails(RenewalInfo current, RenewalInfo next, long startsAt, Integer renewalGapHours) {
        this.current = current;
        this.next = next;
        this.startsAt = startsAt;
        this.renewalGapHours = renewalGapHours;
    }
}
