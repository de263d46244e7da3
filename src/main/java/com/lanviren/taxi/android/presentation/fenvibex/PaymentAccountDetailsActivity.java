/*
 * Lets the driver enter account details for a pending top-up step. onCreate takes the pending
 * screen, picks the account and the type string from its class, and sets the content only when an
 * account is found. On each save tap it packs the form's three fields into JSON and hands them to
 * AccountSetup.send with a callback that shows the error text. The views are lazy, so they are
 * first read after setContentView.
 */
package com.lanviren.taxi.android.presentation.fenvibex;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import app.accounts.AccountSetup;
import app.fenvibex.details.LazyPaymentAccountViews;
import app.navigation.MtnScreenFactory;
import app.navigation.PermitScreenFactory;
import app.navigation.ScreenStack;
import app.payment.AuthPermit;

import com.lanviren.taxi.driver.view.R;

import forms.AccountDetailsForm;

import org.json.JSONException;
import org.json.JSONObject;

import widgets.ButtonWidget;
import widgets.TextWidget;

/**
 * Payment-flow screen launched by app.crash.parse.ActivityNavigator. Opened by the top-up's steps
 * for an MTN account (MtnScreenFactory) or a Fawry one (PermitScreenFactory mode 1), its form's
 * name, phone and account number are sent for that account; the steps go on once it is saved.
 */
public class PaymentAccountDetailsActivity extends Activity {
    /** The account details form, found once the content is set (LazyPaymentAccountViews variant 2). */
    public final kotlin.Lazy accountDetailsForm = kotlin.LazyKt.lazy(new LazyPaymentAccountViews(this, 2));
    /**
     * Like the form, these are first read after setContentView, because the lazy keeps its first
     * result.
     */
    public final kotlin.Lazy saveButton = kotlin.LazyKt.lazy(new LazyPaymentAccountViews(this, 0));
    public final kotlin.Lazy titleText = kotlin.LazyKt.lazy(new LazyPaymentAccountViews(this, 3));
    public final kotlin.Lazy errorLabel = kotlin.LazyKt.lazy(new LazyPaymentAccountViews(this, 5));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The pending screen is taken with no class filter. Anything other than the two factories
        // leaves account null, and onCreate returns without setting any content.
        Object screen = ScreenStack.takePending();
        AuthPermit account = screen instanceof MtnScreenFactory ? ((MtnScreenFactory) screen).permit
                : screen instanceof PermitScreenFactory ? ((PermitScreenFactory) screen).permit : null;
        if (account == null) {
            return;
        }
        // A screen that is not an MtnScreenFactory can only be a PermitScreenFactory at this
        // point, because account was non-null.
        String type = screen instanceof MtnScreenFactory ? "BY_MTN" : "BY_FAWRY";
        setContentView(R.layout.payment_account_details);
        ((TextView) ((TextWidget) titleText.getValue()).widgetView).setText(getString(R.string.account_details_title, new texts.Strings(this).methodName(type)));
        ((ButtonWidget) saveButton.getValue()).widgetView.setOnClickListener(view -> {
            AccountDetailsForm form = (AccountDetailsForm) accountDetailsForm.getValue();
            try {
                // The fields are read when the button is tapped, so each tap sends the current
                // text.
                JSONObject details = new JSONObject().put("name", text(form.firstField)).put("phone", text(form.secondField))
                        .put("number", text(form.thirdField));
                AccountSetup.send(this, screen, account, type, details, () -> ((TextView) ((widgets.LabelWidget) errorLabel.getValue()).widgetView)
                        .setText(R.string.account_details_error));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    /**
     * The three form fields must be TextViews, or this cast throws.
     */
    private static String text(android.view.View field) {
        return ((TextView) field).getText().toString();
    }
}
