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

    /** The method's name (its key) in the method line. */
    public String paymentMethod(String nameKey) {
        return context.getString(R.string.ta_method, nameKey);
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
