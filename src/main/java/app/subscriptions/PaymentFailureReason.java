package app.subscriptions;

/** Why a money transfer failed. */
public enum PaymentFailureReason {
    UNKNOWN,
    DECLINED,
    INSUFFICIENT_FUNDS,
    EXPIRED_CARD,
    PROCESSING_ERROR
}
