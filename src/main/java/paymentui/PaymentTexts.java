/*
 * Reads the payment screen's strings from the given context's resources. Nothing is cached: every
 * call looks the text up again.
 */
package paymentui;

import android.content.Context;

import com.lanviren.taxi.driver.view.R;

/** The payment screen's texts, from the app's resources. */
public final class PaymentTexts {
    public final Context context;

    public PaymentTexts(Context context) {
        this.context = context;
    }

    public String paymentTitle() {
        return context.getString(R.string.payment_sheet_title);
    }

    public String doneText() {
        return context.getString(R.string.trips_payment_done);
    }

    public String reportText() {
        return context.getString(R.string.trips_payment_report);
    }

    public String cashText() {
        return context.getString(R.string.trips_payment_cash);
    }

    public String terminalText() {
        return context.getString(R.string.trips_payment_terminal);
    }

    public String wrongCostTitle() {
        return context.getString(R.string.trips_wrong_cost_title);
    }

    public String wrongCostMessage() {
        return context.getString(R.string.trips_wrong_cost_message);
    }

    public String costUnavailableText() {
        return context.getString(R.string.trips_cost_unavailable);
    }

    public String noFundsText() {
        return context.getString(R.string.trips_problem_no_funds);
    }

    public String wrongPriceText() {
        return context.getString(R.string.trips_problem_wrong_price);
    }

    /**
     * The title's ordinal indexes payment_titles, so that array must list its texts in
     * PaymentTitle's declaration order, PAID first. An array that is too short throws
     * ArrayIndexOutOfBoundsException.
     */
    public String titleText(PaymentTitle title) {
        return context.getResources().getStringArray(R.array.payment_titles)[title.ordinal()];
    }

    /** The order's payment state in words, with the last payment's state when there is one. */
    public String statusText(protocol.OrderStatus status, app.payment.PaymentStatus payment) {
        // The same ordinal rule applies to payment_order_statuses and OrderStatus; a null status
        // throws NullPointerException.
        String text = context.getResources().getStringArray(R.array.payment_order_statuses)[status.ordinal()];
        // With a payment, both texts are filled into payment_status_with_payment, order status
        // first and the payment's state second, indexed by its ordinal in payment_statuses.
        // Without one, the order status text is returned alone.
        return payment == null ? text : context.getString(R.string.payment_status_with_payment, text,
                context.getResources().getStringArray(R.array.payment_statuses)[payment.ordinal()]);
    }
}
