/*
 * A wallet history row whose constructor stores each value exactly as given, with no checks or
 * derived fields; its TransactionKind decides how the row is shown.
 */
package transactions;

import app.messages.TransactionCategory;
import app.messages.TransactionType;
import app.payment.FormState;
import app.payment.Money;

/** A row of the wallet history. */
public final class TransactionItem {
    public final FormState formState;
    public final Money money;
    public final Money amount;
    /**
     * One of four display kinds: payment, top-up, fine or authorization.
     */
    public final TransactionKind kind;
    public final TransactionCategory category;
    public final TransactionType type;
    public final long timestamp;
    public final String comment;

    /**
     * Every argument is stored unchecked, so nulls pass straight through to the fields.
     */
    public TransactionItem(FormState formState, Money money, Money amount, TransactionKind kind, TransactionCategory category, TransactionType type, long timestamp, String comment) {
        this.formState = formState;
        this.money = money;
        this.amount = amount;
        this.kind = kind;
        this.category = category;
        this.type = type;
        this.timestamp = timestamp;
        this.comment = comment;
    }
}
