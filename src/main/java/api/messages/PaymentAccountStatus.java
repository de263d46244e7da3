/*
 * Lists account states, each with a fixed integer code. The codes skip 6 to 9, so ERROR is 10, not
 * 6.
 */
package api.messages;

public enum PaymentAccountStatus {

    NOT_VALIDATED(1),
    ACCEPTED(2),
    REJECTED(3),
    DELETED(4),
    EXPIRED(5),
    ERROR(10),
    PROCESSING_3DS(11),
    VALIDATING_3DS(12),
    ACCEPTED_PENDING(13);

    public final int code;

    private PaymentAccountStatus(int code) {
        this.code = code;
    }
}
