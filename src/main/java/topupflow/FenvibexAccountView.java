package topupflow;

import api.messages.PaymentMethodType;

/** A mobile-money account as the top-up screen shows it: its title and method (MTN, M-Pesa). */
public class FenvibexAccountView {
    public final String title;
    public final PaymentMethodType method;

    public FenvibexAccountView(String title, PaymentMethodType method) {
        this.title = title;
        this.method = method;
    }
}
