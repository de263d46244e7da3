/*
 * Payment decline reasons, each bound to a fixed integer code from 1 to 8, with no decoding
 * lookup.
 */
package api.messages;

public enum PaymentDeclineReason {
    INSUFFICIENT_FUNDS(1),
    WITHDRAWAL_LIMIT_EXCEEDED(2),
    INCORRECT_CARD_DETAILS(3),
    THREE_D_SECURE_REQUIRED(4),
    UNSUPPORTED_CARD_TYPE(5),
    ENCRYPTION_KEY_STALE(6),
    THREE_D_SECURE_FAILED(7),
    GATEWAY_TIMEOUT(8);
    
    public final int code;

    PaymentDeclineReason(int code) {
        this.code = code;
    }
}
