package api.messages

/**
 * A created transaction, known by its reference.
 */
class TransactionInfo(@JvmField val reference: String?)
