package transactions

/** The two row kinds of a transaction list; the ordinal picks the row layout. */
enum class TransactionItemType {
    PRIMARY,
    SECONDARY
}
