package app.subscription;

import app.coordinator.BaseCoordinator;
import app.subscriptions.RenewalInfo;

import java.util.function.Supplier;

/** A subscription row's value from its renewal info: 0 the renewal date, 1 the price, 2 the date the next one renews. */
public final class RowRenewalValue implements Supplier<Object> {
    public final BaseCoordinator owner;
    public final RenewalInfo renewal;
    public final int kind;

    public RowRenewalValue(BaseCoordinator owner, RenewalInfo renewal, int kind) {
        this.owner = owner;
        this.renewal = renewal;
        this.kind = kind;
    }

    @Override
    public Object get() {
        if (kind == 1) {
            return owner.appContext.moneyFormatter().format(renewal.price);
        }
        if (renewal.renewalDate == null) {
            // Kind 2's row is always shown: a plan with no renewal date says it does not renew.
            return kind == 2 ? owner.strings().subscriptionNotRenewed() : null;
        }
        return owner.appContext.dateFormats().startDateFormat.format(renewal.renewalDate);
    }
}
