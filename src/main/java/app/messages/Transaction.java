/*
 * Models one wallet transaction as Money with extra fields describing it. The amount and currency
 * go to the Money constructor, and the other fields are final, so they are set once here.
 */
package app.messages;

import app.payment.Currency;
import app.payment.FormState;
import app.payment.Money;

/** A transaction of the driver's wallet: its money (amount, currency) and what it was. */
public final class Transaction extends Money {
    public final FormState formState;
    public final TransactionCategory category;
    public final TransactionType type;
    public final long timestamp;
    public final String comment;

    /**
     * Java requires the super call before the fields are assigned, so the boxed amount reaches
     * Money first.
     */
    public Transaction(FormState formState, Long amount, Currency currency, TransactionCategory category, TransactionType type, long timestamp, String comment) {
        super(amount, currency);
        this.formState = formState;
        this.category = category;
        this.type = type;
        this.timestamp = timestamp;
        this.comment = comment;
    }
}
