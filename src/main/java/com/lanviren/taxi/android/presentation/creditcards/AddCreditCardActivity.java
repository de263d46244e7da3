/*
 * Runs the add-card form: onCreate fills the type, month and year dropdowns, watches the number,
 * binds the scan and submit buttons and takes any pending top-up card screen. Widgets are read by
 * index through get, which delegates to ViewModelGetter, so every read must come after
 * setContentView. Each number edit re-detects the card type and refreshes the preview. Submit
 * checks every field, shows the errors, records lastValid, and then either sends the card for the
 * pending screen's first account, finishes the pending screen with TRUE, or does nothing further
 * when no screen is pending.
 */
package com.lanviren.taxi.android.presentation.creditcards;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.app.AppCompatActivity;

import app.card.CardNumberPatterns;
import app.cardactions.ExpiryInput;
import app.controls.DropdownField;
import app.creditcards.CardFormScreen;
import app.forms.FieldState;
import app.inputs.CardPreview;
import app.payment.CardType;
import app.payment.ContentFormat;
import app.payment.RolloutAssignmentEntry;
import app.payment2.TextFieldItem;
import app.payment2.ViewModelGetter;
import app.widgets.ActionButton;
import app.widgets.InputField;
import app.widgets.ScreenModel;
import app.widgets.TextLabel;

import com.lanviren.taxi.driver.view.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Pattern;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The add-card form. Its widgets are read through ViewModelGetter 1-21; the card number is
 * recognised through CardNumberPatterns as it is typed, and the number, CVV and name are checked
 * through TextFieldItem (ViewModelGetter 0); the expiry is read as "M/YY" (ViewModelGetter 22).
 */
public class AddCreditCardActivity extends AppCompatActivity implements CardFormScreen {
    /** The form's buttons, bound to their views once the content is set. */
    final ScreenModel buttons = new ScreenModel(null);

    /**
     * Each view lazy calls findViewById on its first read and keeps the result, so a read before
     * setContentView caches null for good.
     */
    public final Lazy titleLabel = view(R.id.cardform_title);
    public final Lazy progressIndicator = view(R.id.cardform_progress);
    public final Lazy countryField = view(R.id.cardform_country);
    public final Lazy saveCardSwitch = view(R.id.cardform_save);
    public final Lazy defaultCardSwitch = view(R.id.cardform_default);
    public final Lazy cardNumberInput = view(R.id.cardform_number);
    public final Lazy monthField = view(R.id.cardform_month);
    public final Lazy yearField = view(R.id.cardform_year);
    public final Lazy cvvInput = view(R.id.cardform_cvv);
    public final Lazy cardTypeField = view(R.id.cardform_type);
    public final Lazy cardPreview = view(R.id.cardform_preview);
    public final Lazy holderNameInput = view(R.id.cardform_holder);
    public final Lazy errorLabel = view(R.id.cardform_error);
    /**
     * The button is tied to the shared ScreenModel, and onCreate binds that model to this activity
     * before subscribing to its clicks.
     */
    public final Lazy scanButton = LazyKt.lazy(() -> new ActionButton(buttons, host -> findViewById(R.id.cardform_scan)));
    public final Lazy addressInput = view(R.id.cardform_address);
    public final Lazy cityInput = view(R.id.cardform_city);
    public final Lazy zipInput = view(R.id.cardform_zip);
    public final Lazy termsSwitch = view(R.id.cardform_terms);
    public final Lazy submitButton = LazyKt.lazy(() -> new ActionButton(buttons, host -> findViewById(R.id.cardform_submit)));
    public final Lazy emailInput = view(R.id.cardform_email);
    public final Lazy verificationView = view(R.id.cardform_verification);

    /** The rules of the checked fields. */
    final RolloutAssignmentEntry numberRule = rule("number", "^[0-9]{12,19}$", Arrays.asList(4, 4, 4, 4, 3));
    /**
     * The CVV must be 3 or 4 digits; the holder rule has no pattern and no grouping. The number
     * rule allows 12 to 19 digits, and its groups 4+4+4+4+3 add up to the 19-digit maximum.
     */
    final RolloutAssignmentEntry cvvRule = rule("cvv", "^[0-9]{3,4}$", null);
    final RolloutAssignmentEntry holderRule = rule("holder", null, null);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before the first get call, since the widgets are looked up in this
        // layout.
        setContentView(R.layout.cardform_add_card);
        ((TextLabel) get(1)).setTitle(getString(R.string.cardform_title));
        ((DropdownField) get(10)).setValues(Arrays.asList(getResources().getStringArray(R.array.cardform_types)));
        List<Integer> months = new ArrayList<>();
        for (int m = 1; m <= 12; m++) months.add(m);
        ((DropdownField) get(7)).setValues(months);
        List<Integer> years = new ArrayList<>();
        // The years run from the current year to 15 years ahead, inclusive: 16 choices.
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        for (int y = thisYear; y <= thisYear + 15; y++) years.add(y);
        ((DropdownField) get(8)).setValues(years);
        ((InputField) get(6)).addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override public void afterTextChanged(Editable s) {
                // afterTextChanged fires on each edit of the number, so type detection and the
                // preview follow every keystroke.
                onNumberChanged(s.toString());
            }
        });
        ActionButton scan = (ActionButton) get(14);
        scan.setValue(getString(R.string.cardform_scan));
        ActionButton submit = (ActionButton) get(19);
        submit.setValue(getString(R.string.cardform_submit));
        // Any Throwable from binding is rethrown unchecked, ending onCreate there, before either
        // button is subscribed.
        try {
            buttons.bind(this);
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
        submit.clicks.subscribe(clicked -> submit());
        // Scanning the card runs the back camera's preview while this screen is started; without
        // a back camera the error label says so.
        scan.clicks.subscribe(clicked -> camera.CameraSetup.bindBackPreview(this), error -> {
            TextLabel label = (TextLabel) get(13);
            label.setTitle(getString(R.string.cardform_no_camera));
            label.setVisible(true);
        });
        // This is null when nothing of that type was pending, and submit then only records
        // lastValid.
        pending = app.navigation.ScreenStack.takePending(app.navigation.CardScreenFactory.class);
    }

    /** The top-up steps' card screen this form answers (null when opened otherwise). */
    private Object pending;

    /** The widget ViewModelGetter reads at this index. */
    Object get(int index) {
        // Each call builds a new ViewModelGetter for the index and applies it to this activity.
        return new ViewModelGetter(index).apply(this);
    }

    /** The first card type whose pattern the number's digits fit, or null. */
    static CardType typeOf(String digits) {
        // Types are tried in the enum's declaration order, and the first match wins. Types with no
        // entry in patternsByType are skipped.
        for (CardType type : CardType.values()) {
            Pattern pattern = (Pattern) CardNumberPatterns.patternsByType.get(type);
            if (pattern != null && pattern.matcher(digits).matches()) {
                return type;
            }
        }
        return null;
    }

    void onNumberChanged(String text) {
        // Separators are stripped first, so "4111 1111-11" becomes "4111111111" for both detection
        // and the check.
        String digits = text.replaceAll("[^0-9]", "");
        CardType type = typeOf(digits);
        // An unrecognised number leaves the dropdown's earlier selection in place.
        if (type != null) {
            ((DropdownField) get(10)).select(CardPreview.typeName(this, type));
        }
        // The rule is checked on the digits alone. A null displayValue makes the preview show an
        // empty string.
        TextFieldItem item = check(numberRule, digits);
        ((CardPreview) get(11)).show(item.displayValue == null ? "" : item.displayValue, type);
    }

    /** Checks the field's input through TextFieldItem and shows its error on the input. */
    TextFieldItem check(RolloutAssignmentEntry rule, String input) {
        return (TextFieldItem) new ViewModelGetter(0).apply(new FieldState(rule, input, false, false));
    }

    boolean checkInput(RolloutAssignmentEntry rule, InputField field, String input) {
        TextFieldItem item = check(rule, input);
        // A showHint result means the field is required, an invalid one means it is invalid, and
        // null clears the error. The method returns true only when neither flag is set.
        field.setError(item.showHint ? getString(R.string.cardform_required)
                : item.invalid ? getString(R.string.cardform_invalid) : null);
        return !item.showHint && !item.invalid;
    }

    /** Checks every field; the errors show on the fields and the expiry's in the error label. */
    void submit() {
        InputField number = (InputField) get(6);
        // The checks are combined with &= rather than &&, so every field is checked and shows its
        // error even after an earlier one fails.
        boolean valid = checkInput(numberRule, number, number.getText().toString().replaceAll("[^0-9]", ""));
        InputField cvv = (InputField) get(9);
        valid &= checkInput(cvvRule, cvv, cvv.getText().toString());
        InputField holder = (InputField) get(12);
        valid &= checkInput(holderRule, holder, holder.getText().toString());
        Object month = ((DropdownField) get(7)).getSelected();
        Object year = ((DropdownField) get(8)).getSelected();
        // The month is not padded, but the year's last two digits are: month 3 and year 2031 give
        // "3/31", and 2005 gives "05". If either dropdown has nothing selected, the text is null.
        String text = month == null || year == null ? null : month + "/" + String.format("%02d", ((Integer) year) % 100);
        ExpiryInput expiry = (ExpiryInput) new ViewModelGetter(22).apply(text);
        TextLabel error = (TextLabel) get(13);
        // The label carries only the expiry error; a null title clears it when the expiry parses.
        error.setTitle(expiry.expiry == null ? getString(R.string.cardform_expiry_invalid) : null);
        error.setVisible(expiry.expiry == null);
        valid &= expiry.expiry != null;
        // This is set before any send, so it reflects the local checks and never the server's
        // answer.
        lastValid = valid;
        java.util.List accounts = pending == null ? null : ((app.navigation.CardScreenFactory) pending).accounts;
        // Only the first account of the pending screen is used.
        if (valid && accounts != null && !accounts.isEmpty()) {
            // A complete card becomes the top-up's card account on the app's server; once saved the
            // top-up's steps go on with it.
            try {
                // The fields are read again at submit time, and the number is stripped of
                // non-digits as in the check above.
                org.json.JSONObject details = new org.json.JSONObject().put("number", number.getText().toString().replaceAll("[^0-9]", ""))
                        .put("expiry", text).put("cvv", cvv.getText().toString()).put("holder", holder.getText().toString());
                app.accounts.AccountSetup.send(this, pending, (app.payment.AuthPermit) accounts.get(0), "BY_CARD", details, () -> {
                    // This failure callback reuses the expiry's error label for the send error.
                    error.setTitle(getString(R.string.account_details_error));
                    error.setVisible(true);
                });
            } catch (org.json.JSONException e) {
                throw new IllegalStateException(e);
            }
        } else if (valid && pending != null) {
            app.navigation.ScreenStack.finish(pending, Boolean.TRUE);
            finish();
        }
    }

    /** Whether the last submit found the form complete. */
    public boolean lastValid;

    private Lazy view(int id) {
        return LazyKt.lazy(() -> findViewById(id));
    }

    /**
     * Every rule has the TEXT format; a null pattern or null groups leave that part unset.
     */
    private static RolloutAssignmentEntry rule(String id, String pattern, List<Integer> groups) {
        RolloutAssignmentEntry rule = new RolloutAssignmentEntry();
        rule.id = id;
        rule.type = ContentFormat.TEXT;
        rule.pattern = pattern;
        rule.groupSizes = groups;
        return rule;
    }
}
