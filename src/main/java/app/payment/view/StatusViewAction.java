package app.payment.view;

/** What the payment status screen is told to show. */
public enum StatusViewAction {
    SHOW_STATUS
}
