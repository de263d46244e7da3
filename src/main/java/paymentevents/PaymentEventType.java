package paymentevents;

/** What the payment screen reports; PaymentPresenter.onEvent switches on the ordinal. */
public enum PaymentEventType {
    SHOW_EXTENDED_DETAILS,
    EDIT_TOTAL,
    EDIT_EXTRA_COST,
    CONFIRM_TOTAL,
    REPORT,
    BACK,
    PAY_CASH,
    PAY_TERMINAL,
    REPORT_PROBLEM,
    PAY_CASH_WITH_CHANGE,
    EDIT_ORDER
}
