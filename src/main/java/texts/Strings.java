package texts;

import android.content.Context;

import com.lanviren.taxi.driver.view.R;

/** The top-up screen's texts, from the app's resources. */
public class Strings {
    public final Context context;

    public Strings(Context context) {
        this.context = context;
    }

    public String selectPaymentAccount() {
        return context.getString(R.string.ta_select_account);
    }

    public String byCard() {
        return context.getString(R.string.ta_by_card);
    }

    /** The method line: the method's name, found by its key (BY_MTN's key is MTN). */
    public String paymentMethod(String nameKey) {
        return context.getString(R.string.ta_method, methodName("BY_" + nameKey));
    }

    /** The name a driver reads for a top-up method (a PaymentMethodType2 constant's name). */
    public String methodName(String method) {
        return context.getResources().getStringArray(R.array.topup_method_names)[api.messages.PaymentMethodType2.valueOf(method).ordinal()];
    }

    /** The currency's label (its code); none for no currency. */
    public String currencySymbol(String code) {
        return code == null ? "" : code;
    }

    public String minimumAmountHint(String amount) {
        return context.getString(R.string.ta_minimum_hint, amount);
    }

    public String amountTooSmall(String amount) {
        return context.getString(R.string.ta_error_minimum, amount);
    }

    public String amountTooLarge(String amount) {
        return context.getString(R.string.ta_error_limit, amount);
    }

    public String feeInfo(String amount) {
        return context.getString(R.string.ta_fee, amount);
    }

    public String processing() {
        return context.getString(R.string.ta_processing);
    }

    public String continueLabel() {
        return context.getString(R.string.ta_continue);
    }
}
