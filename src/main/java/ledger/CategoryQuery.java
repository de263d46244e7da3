package ledger;

import app.payment.FormState;

import transactions.TransactionKind;

/** Which transactions a ledger shows: the form and the kind. */
public final class CategoryQuery {
    public final FormState formState;
    public final TransactionKind kind;

    public CategoryQuery(FormState formState, TransactionKind kind) {
        this.formState = formState;
        this.kind = kind;
    }
}
