/*
 * Holds one saved payment card as final fields set once by the constructor; AccountItem builds its
 * grouping key from the card's brand and last digits.
 */
package accountmodel;

import api.messages.CardBrand;
import api.messages.PaymentAccountStatus;

/** A saved payment account (card) of the driver. */
public final class Account {
    public final String id;
    public final boolean isPrimary;
    public final PaymentAccountStatus status;
    public final CardBrand brand;
    public final String lastDigits;
    /**
     * Expiry month and year are kept as text, not numbers, so they keep whatever form the caller
     * passed in.
     */
    public final String expiryMonth;
    public final String expiryYear;

    public Account(String id, boolean isPrimary, PaymentAccountStatus status, CardBrand brand, String lastDigits, String expiryMonth, String expiryYear) {
        this.id = id;
        this.isPrimary = isPrimary;
        this.status = status;
        this.brand = brand;
        this.lastDigits = lastDigits;
        this.expiryMonth = expiryMonth;
        this.expiryYear = expiryYear;
    }
}
