/*
 * Turns string resource ids into display text for the screens. Each method reads one resource
 * through the held Context. The four methods that take an argument pass it to getString as a
 * format argument, so the resource's placeholders decide where it appears.
 */
package app.messages;

import android.content.Context;

import com.lanviren.taxi.driver.view.R;

/** Message texts of the ScreenController screens (res/values/screencontroller.xml). */
public final class MessageProvider {
    /**
     * Every lookup uses this Context's resources and locale, and each method calls it directly.
     */
    public final Context context;

    public MessageProvider(Context context) {
        this.context = context;
    }

    public String noPaymentMethod() {
        return context.getString(R.string.scm_noPaymentMethod);
    }

    public String paymentMethodUnavailable() {
        return context.getString(R.string.scm_paymentMethodUnavailable);
    }

    public String attentionTitle() {
        return context.getString(R.string.scm_attentionTitle);
    }

    public String attentionMessage() {
        return context.getString(R.string.scm_attentionMessage);
    }

    /**
     * Passes the argument to getString, which substitutes it into the resource text; the other
     * one-argument methods below work the same way.
     */
    public String minimumAmount(String arg0) {
        return context.getString(R.string.scm_minimumAmount, arg0);
    }

    public String ratingValue(String arg0) {
        return context.getString(R.string.scm_ratingValue, arg0);
    }

    public String percentValue(String arg0) {
        return context.getString(R.string.scm_percentValue, arg0);
    }

    public String currencyLabel(String arg0) {
        return context.getString(R.string.scm_currencyLabel, arg0);
    }
}
