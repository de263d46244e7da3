package app.messages;

/** Money in (CREDIT) or out (DEBIT). */
public enum TransactionType {
    DEBIT,
    CREDIT
}
