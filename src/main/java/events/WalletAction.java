package events;

/**
 * The WalletAction constants the canned UI events (app.wallet.EventSupplier) name.
 */
public enum WalletAction {
    CLOSE_WALLET_PAYMENT_PROCESSING_DIALOG,
    EXIT,
    TOP_UP,
    TRANSFER,
    SELECT_ITEM
}
