package events;

/**
 * What an order details state event (OrderEvent) carries, in the order OrderDetailsPresenter's
 * handleEvent takes its cases: the loading switch, the trip's price, the payment pending, failed
 * or completed, the order's contact and stops, its details, its full fare details, the details
 * list, sharing, whether it can be cancelled, the cancel dialogs (confirm, warning, reasons,
 * reason picker, fee) and the two error dialogs.
 */
public enum Company {
    LOADING,
    TRIP,
    PAYMENT_PENDING,
    PAYMENT_FAILED,
    PAYMENT_COMPLETED,
    ORDER,
    DETAILS,
    FARE_DETAILS,
    DETAIL_ITEMS,
    SHARING,
    CANCEL_AVAILABLE,
    CANCEL_CONFIRM,
    CANCEL_WARNING,
    CANCEL_REASONS,
    CANCEL_REASON_PICKER,
    CANCEL_FEE,
    ACTION_ERROR,
    STAGE_ERROR
}
