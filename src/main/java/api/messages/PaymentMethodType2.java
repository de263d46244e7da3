/*
 * Payment method kinds whose codes run from 0 to 10 in declaration order, so each constant's code
 * equals its ordinal.
 */
package api.messages;

public enum PaymentMethodType2 {
    BY_COUPON(0),
    BY_CARD(1),
    BY_NATIVE_APPLE_PAY(2),
    BY_PIX(3),
    BY_GOPAY(4),
    BY_MTN(5),
    BY_STRIPE_APPLE_PAY(6),
    BY_MPESA(7),
    BY_ZAIN_CASH(8),
    BY_FAWRY(9),
    BY_DANA_E_WALLET(10);
    
    public final int code;

    private PaymentMethodType2(int code) {
        this.code = code;
    }
}
