/*
 * Supplies one subscription row's label, looked up by kind from the owner's string provider each
 * time get runs.
 */
package app.subscription;

import app.coordinator.BaseCoordinator;
import app.strings.StringProvider;

import java.util.function.Supplier;

/**
 * The label of a subscription row: 0 renewal, 1 renews on, 2 price, 3 gap before renewal, 4 start,
 * 5 duration.
 */
public final class RowLabel implements Supplier<Object> {
    public final BaseCoordinator owner;
    public final int kind;

    public RowLabel(BaseCoordinator owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object get() {
        // The provider is fetched on every call, not kept from construction.
        StringProvider strings = owner.strings();
        switch (kind) {
            case 0:
                return strings.subscriptionRenewalLabel();
            case 1:
                return strings.subscriptionRenewsLabel();
            case 2:
                return strings.subscriptionPriceLabel();
            case 3:
                return strings.subscriptionGapLabel();
            case 4:
                return strings.subscriptionStartLabel();
            // Any kind other than 0 to 4, whether 5 or an out-of-range value, falls through to the
            // duration label.
            default:
                return strings.subscriptionDurationLabel();
        }
    }
}
