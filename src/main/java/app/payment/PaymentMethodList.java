package app.payment;

import java.util.ArrayList;

/** The payment methods the server offers (null: none listed). */
public final class PaymentMethodList extends model.Rule {
    public final ArrayList methods;

    public PaymentMethodList(ArrayList methods) {
        this.methods = methods;
    }
}
