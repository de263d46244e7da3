/*
 * Categories of credit card error, each paired with its wire integer.
 */
package app.payment;

public enum CreditCardErrorType {
    CARD_ERROR(1),
    BANK_ERROR(2),
    SETTINGS_ERROR(3);

    public final int value;

    CreditCardErrorType(int value) {
        this.value = value;
    }
}
