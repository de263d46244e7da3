package payments;

import android.content.Context;

/** The bubble graph's payment system module: the context its values are made in. */
public final class PaymentSystem {
    public final Context context;

    public PaymentSystem(Context context) {
        this.context = context;
    }
}
