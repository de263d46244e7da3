/*
 * One wallet history entry: its kind, its money amount and its time, each set once in the
 * constructor.
 */
package app.wallet;

import app.payment.Money;

/** One entry of the wallet's transaction history. */
public final class WalletTransaction {
    public enum Kind { TOP_UP, FINE, PAYMENT }

    public final Kind kind;
    public final Money amount;
    public final long time;

    public WalletTransaction(Kind kind, Money amount, long time) {
        this.kind = kind;
        this.amount = amount;
        this.time = time;
    }
}
