package app.entries;

import app.payment.AuthPermit;
import app.types.AccountStatus;
import app.types.AccountType;

/** A payment account the driver holds: its id, type and status. */
public class Account {
    public final AuthPermit id;
    public final AccountType type;
    public final AccountStatus status;

    public Account(AuthPermit id, AccountType type, AccountStatus status) {
        this.id = id;
        this.type = type;
        this.status = status;
    }
}
