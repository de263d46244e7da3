/*
 * Immutable holder of subscription details together with the current and next tier bonus.
 */
package app.state;

import app.subscriptions.SubscriptionDetails;

/** The driver's subscriptions and the tier bonuses they give. */
public final class SubscriptionInfo {
    public final SubscriptionDetails details;
    /**
     * Boxed Integer, so either bonus may be null, which an int field could not hold.
     */
    public final Integer currentBonus;
    public final Integer nextBonus;

    public SubscriptionInfo(SubscriptionDetails details, Integer currentBonus, Integer nextBonus) {
        this.details = details;
        this.currentBonus = currentBonus;
        this.nextBonus = nextBonus;
    }
}
