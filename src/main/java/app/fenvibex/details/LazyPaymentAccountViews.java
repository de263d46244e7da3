/*
 * Builds, on demand, the widgets of a payment account details activity, with the integer fixed at
 * construction choosing which one. Most variants create a widget bound to the activity by a view
 * id. Variants 1, 6 and 7 instead read a field from the form that the activity's
 * accountDetailsForm holder returns through getValue(). Any variant outside 0 to 7 yields the text
 * widget for the third text id.
 */
package app.fenvibex.details;

import com.lanviren.taxi.android.presentation.fenvibex.PaymentAccountDetailsActivity;

import com.lanviren.taxi.driver.view.R;
import forms.AccountDetailsForm;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import widgets.ButtonWidget;
import widgets.LabelWidget;
import widgets.TextWidget;

public final class LazyPaymentAccountViews extends Lambda implements Function0 {
    public final int variant;
    public final PaymentAccountDetailsActivity activity;

    public LazyPaymentAccountViews(PaymentAccountDetailsActivity paymentAccountDetailsActivity, int variant) {
        // Declares zero parameters to the Kotlin Lambda base, matching Function0.
        super(0);
        this.variant = variant;
        this.activity = paymentAccountDetailsActivity;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        PaymentAccountDetailsActivity paymentAccountDetailsActivity = this.activity;
        switch (variant) {
            case 0: {
                return new ButtonWidget(paymentAccountDetailsActivity, R.id.payment_account_details_button);
            }
            case 1: {
                return ((AccountDetailsForm)paymentAccountDetailsActivity.accountDetailsForm.getValue()).secondField;
            }
            case 2: {
                return new AccountDetailsForm(paymentAccountDetailsActivity, R.id.payment_account_details_form);
            }
            case 3: {
                return new TextWidget(paymentAccountDetailsActivity, R.id.payment_account_details_text_1);
            }
            case 4: {
                return new TextWidget(paymentAccountDetailsActivity, R.id.payment_account_details_text_2);
            }
            case 5: {
                return new LabelWidget(paymentAccountDetailsActivity, R.id.payment_account_details_label);
            }
            case 6: {
                return ((AccountDetailsForm)paymentAccountDetailsActivity.accountDetailsForm.getValue()).thirdField;
            }
            case 7: {
                return ((AccountDetailsForm)paymentAccountDetailsActivity.accountDetailsForm.getValue()).firstField;
            }
        }
        // Reached by every variant other than 0 to 7, including negative ones.
        return new TextWidget(paymentAccountDetailsActivity, R.id.payment_account_details_text_3);
    }
}
