/*
 * Looks up the wallet screens' strings from the app's resources through the held Context, filling
 * in format arguments where a string takes them.
 */
package screentexts;

import android.content.Context;

import com.lanviren.taxi.driver.view.R;

/** Texts of the wallet screens. */
public class ScreenTexts {
    private final Context context;

    public ScreenTexts(Context context) {
        this.context = context;
    }

    public String paymentTitle(String methodKey) {
        return context.getString(R.string.ws_payment_title, methodKey);
    }

    public String paymentMessage() {
        return context.getString(R.string.ws_payment_message);
    }

    public String longNotice() {
        return context.getString(R.string.ws_long_notice);
    }

    /**
     * amount and kindKey fill the credit-updated string's format arguments, in that order.
     */
    public String paymentNotice(String amount, String kindKey) {
        return context.getString(R.string.ws_credit_updated, amount, kindKey);
    }
}
