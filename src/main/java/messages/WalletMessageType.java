package messages;

/**
 * Declaration order is the ordinal WalletCoordinator switches on.
 */
public enum WalletMessageType {
    SET_CREDIT,
    SET_PAYMENT_METHODS,
    SET_TRANSFER_ENABLED,
    SHOW_ALERT,
    SHOW_SHORT_NOTICE,
    SHOW_PAYMENT_PROCESSING_DIALOG,
    HIDE_DIALOG,
    SHOW_LONG_NOTICE,
    SHOW_CREDIT_UPDATED
}
