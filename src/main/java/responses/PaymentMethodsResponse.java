package responses;

import java.util.List;

/** The payment methods the server offers for an account. */
public class PaymentMethodsResponse {
    public final List items;

    public PaymentMethodsResponse(List items) {
        this.items = items;
    }
}
