/*
 * Three payment outcomes: paid, not paid, and partially paid.
 */
package payment;

public enum PaymentStatus {
    PAID,
    NOT_PAID,
    PARTIALLY_PAID
}
