package app.wallet.view;

/**
 * Input types of one screen; IndexedBiFunction pairs one with its payload in a TopUpViewEvent.
 */
public enum TopUpViewAction {
    ENABLE_CONFIRM, SHOW_PROGRESS, SHOW_PAYMENT_INFO, REQUEST_CARD_CVV, SHOW_GOPAY_DIALOG, SHOW_DANA_DIALOG, SHOW_ERROR_ON_TOP_UP, NOTIFY_ERROR_ON_CREATE_WALLET
}
