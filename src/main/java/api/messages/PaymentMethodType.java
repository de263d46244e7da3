/*
 * Payment method kinds with fixed integer codes 1 to 10. fromCode decodes a code, and PaymentOrder
 * calls it when reading its methodType.
 */
package api.messages;

public enum PaymentMethodType {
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

    PaymentMethodType(int code) {
        this.code = code;
    }

    /**
     * Returns null for any code outside 1 to 10, such as 0 or 11. PaymentOrder then leaves
     * methodType null, so the order fails isInitialized and writeFields throws.
     */
    public static PaymentMethodType fromCode(int code) {
        switch (code) {
            case 1:
                return BY_CARD;
            case 2:
                return BY_NATIVE_APPLE_PAY;
            case 3:
                return BY_PIX;
            case 4:
                return BY_GOPAY;
            case 5:
                return BY_MTN;
            case 6:
                return BY_STRIPE_APPLE_PAY;
            case 7:
                return BY_MPESA;
            case 8:
                return BY_ZAIN_CASH;
            case 9:
                return BY_FAWRY;
            case 10:
                return BY_DANA_E_WALLET;
            default:
                return null;
        }
    }
}
