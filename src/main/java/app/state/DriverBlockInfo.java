package app.state;

import app.payment.Money;

/** Why the driver cannot go online, with the amounts the reason names. */
public final class DriverBlockInfo {
    public final DriverBlockReason reason;
    public final Money minimumBalance;
    public final Money debt;

    public DriverBlockInfo(DriverBlockReason reason, Money minimumBalance, Money debt) {
        this.reason = reason;
        this.minimumBalance = minimumBalance;
        this.debt = debt;
    }
}
