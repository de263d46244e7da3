package app.wallet.events;

/** What the top-up confirm screen's view asks for; WalletTopUpPresenter dispatches on the ordinal. */
public enum WalletTopUpBusEventType {
    CANCEL,
    SUBMIT_WITH_CVV,
    CONFIRM,
    OPEN_URL,
    DIALOG_CLOSED
}
