package transactions;

/** How a history row shows a transaction. */
public enum TransactionKind {
    PAYMENT,
    TOP_UP,
    FINE,
    AUTHORIZATION
}
