package app.commands;

/** What the wallet presenter asks its screen to do. */
public enum PaymentCommand {
    SET_ITEMS,
    SHOW_TRANSFER_ACTION,
    SHOW_PAYMENT_PROCESSING_DIALOG,
    HIDE_PAYMENT_PROCESSING_DIALOG,
    SHOW_PAYMENT_ERROR,
    SHOW_TRANSFER_SENT,
    OPEN_SECTION,
    CLOSE
}
