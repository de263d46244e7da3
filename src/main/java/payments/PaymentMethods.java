package payments;

import api.messages.PaymentMethodType2;

/** The name key of a payment method (BY_ZAIN_CASH gives ZAIN_CASH). */
public final class PaymentMethods {
    private PaymentMethods() {
    }

    public static String nameKey(PaymentMethodType2 method) {
        return method == null ? null : method.name().startsWith("BY_") ? method.name().substring(3) : method.name();
    }
}
