/*
 * Reads the coordinators' shared strings from the app's resources through the given Context on
 * every call, keeping no cached copies.
 */
package commontexts;

import android.content.Context;

import com.lanviren.taxi.driver.view.R;

/** Texts shared by the coordinators' screens. */
public class CommonTexts {
    private final Context context;

    public CommonTexts(Context context) {
        this.context = context;
    }

    public String alertTitle() {
        return context.getString(R.string.ws_alert_title);
    }

    public String alertMessage() {
        return context.getString(R.string.ws_alert_message);
    }

    public String shortNotice() {
        return context.getString(R.string.ws_short_notice);
    }

    public String transactionLabel(app.wallet.WalletTransaction.Kind kind) {
        // TOP_UP and FINE have their own labels; every other transaction kind gets the payment
        // label.
        switch (kind) {
            case TOP_UP:
                return context.getString(R.string.ws_tx_top_up);
            case FINE:
                return context.getString(R.string.ws_tx_fine);
            default:
                return context.getString(R.string.ws_tx_payment);
        }
    }

    public String summaryFor(String count) {
        // The count arrives already as text and fills the ws_summary string's format argument.
        return context.getString(R.string.ws_summary, count);
    }
}
