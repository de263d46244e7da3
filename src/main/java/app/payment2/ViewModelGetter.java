/*
 * Single Function class that maps an integer index to one of many small conversions used when
 * binding screens. Index 0 wraps a FieldState in a TextFieldItem, and 1 to 21 read one widget
 * through getValue from a card form screen. Index 22 parses an expiry string into an ExpiryInput,
 * and 23 passes a Boolean through. Index 24 and above read a label from a payment screen. The
 * index is fixed at construction, so an instance always performs the same conversion.
 */
package app.payment2;

import app.cardactions.ExpiryInput;
import app.cardexpiry.ExpiryFormats;
import app.controls.DropdownField;
import app.creditcards.CardFormScreen;
import app.dates.MonthYear;
import app.driverpayment.PaymentScreen;
import widgets.LabelWidget;
import app.formats.DateFormatSpec;
import app.forms.FieldState;
import app.inputs.CardPreview;

import com.lanviren.taxi.android.presentation.creditcards.AddCreditCardActivity;
import com.lanviren.taxi.driver.view.DriverPaymentActivity;

import java.util.function.Function;

import app.widgets.ActionButton;
import app.widgets.InputField;
import app.widgets.ProgressIndicator;
import app.widgets.TextLabel;
import app.widgets.ToggleSwitch;
import app.widgets.WebContainer;

public final class ViewModelGetter implements Function
{
    /**
     * Selects the conversion; indices above 28 and negative indices both take the default branch.
     */
    public final int index;

    @Override
    public final Function andThen(Function who)
    {
        // Delegates to the interface default, so chaining behaves as for any Function.
        return Function.super.andThen(who);
    }

    @Override
    public final Object apply(Object obj)
    {
        switch(index)
        {
            case 0: // '\0'
                // The input must be a FieldState; the item works out all of its display state in
                // its constructor.
                return new TextFieldItem((FieldState)obj);
            case 1: // '\001'
                // Indices 1 to 21 require the input to be an AddCreditCardActivity; any other
                // CardFormScreen throws ClassCastException.
                return (TextLabel)((AddCreditCardActivity)(CardFormScreen)obj).titleLabel.getValue();
            case 2: // '\002'
                return (ProgressIndicator)((AddCreditCardActivity)(CardFormScreen)obj).progressIndicator.getValue();
            case 3: // '\003'
                return (DropdownField)((AddCreditCardActivity)(CardFormScreen)obj).countryField.getValue();
            case 4: // '\004'
                return (ToggleSwitch)((AddCreditCardActivity)(CardFormScreen)obj).saveCardSwitch.getValue();
            case 5: // '\005'
                return (ToggleSwitch)((AddCreditCardActivity)(CardFormScreen)obj).defaultCardSwitch.getValue();
            case 6: // '\006'
                return (InputField)((AddCreditCardActivity)(CardFormScreen)obj).cardNumberInput.getValue();
            case 7: // '\007'
                return (DropdownField)((AddCreditCardActivity)(CardFormScreen)obj).monthField.getValue();
            case 8: // '\b'
                return (DropdownField)((AddCreditCardActivity)(CardFormScreen)obj).yearField.getValue();
            case 9: // '\t'
                return (InputField)((AddCreditCardActivity)(CardFormScreen)obj).cvvInput.getValue();
            case 10: // '\n'
                return (DropdownField)((AddCreditCardActivity)(CardFormScreen)obj).cardTypeField.getValue();
            case 11: // '\013'
                return (CardPreview)((AddCreditCardActivity)(CardFormScreen)obj).cardPreview.getValue();
            case 12: // '\f'
                return (InputField)((AddCreditCardActivity)(CardFormScreen)obj).holderNameInput.getValue();
            case 13: // '\r'
                return (TextLabel)((AddCreditCardActivity)(CardFormScreen)obj).errorLabel.getValue();
            case 14: // '\016'
                return (ActionButton)((AddCreditCardActivity)(CardFormScreen)obj).scanButton.getValue();
            case 15: // '\017'
                return (InputField)((AddCreditCardActivity)(CardFormScreen)obj).addressInput.getValue();
            case 16: // '\020'
                return (InputField)((AddCreditCardActivity)(CardFormScreen)obj).cityInput.getValue();
            case 17: // '\021'
                return (InputField)((AddCreditCardActivity)(CardFormScreen)obj).zipInput.getValue();
            case 18: // '\022'
                return (ToggleSwitch)((AddCreditCardActivity)(CardFormScreen)obj).termsSwitch.getValue();
            case 19: // '\023'
                return (ActionButton)((AddCreditCardActivity)(CardFormScreen)obj).submitButton.getValue();
            case 20: // '\024'
                return (InputField)((AddCreditCardActivity)(CardFormScreen)obj).emailInput.getValue();
            case 21: // '\025'
                return (WebContainer)((AddCreditCardActivity)(CardFormScreen)obj).verificationView.getValue();
            case 22: // '\026'
            {
                String text = (String)obj;
                DateFormatSpec formatSpec = ExpiryFormats.defaultSpec;
                // Stays null unless both parts parse, so the raw text is still returned for
                // malformed or partial input.
                MonthYear expiry = null;
                if(text != null)
                {
                    // Expected as "month/two-digit year"
                    String[] parts = text.split("/");
                    try
                    {
                        Integer month;
                        if(parts.length > 0)
                            month = Integer.parseInt(parts[0]);
                        else
                            month = null;
                        Integer shortYear;
                        if(parts.length > 1)
                            shortYear = Integer.parseInt(parts[1]);
                        else
                            shortYear = null;
                        Integer year;
                        // The year is offset by 2000, so 25 becomes 2025.
                        if(shortYear != null)
                            year = shortYear.intValue() + 2000;
                        else
                            year = null;
                        // Both parts are needed; if either is missing, expiry stays null.
                        if(month != null && year != null)
                            expiry = new MonthYear(month, year);
                    }
                    catch(NumberFormatException e)
                    {
                        // Malformed input leaves the expiry unset
                    }
                }
                // Returns the text exactly as given, even when null, together with the parsed
                // value or null.
                return new ExpiryInput(text, expiry);
            }
            case 23: // '\027'
                // Only a cast: null passes through, and a non-Boolean input throws
                // ClassCastException.
                return (Boolean)obj;
            case 24: // '\030'
                // Indices 24 upward require the screen to be a DriverPaymentActivity. They read its
                // labels: title, description, total, amount, subtitle and note.
                return (LabelWidget)((DriverPaymentActivity)(PaymentScreen)obj).titleText.getValue();
            case 25: // '\031'
                return (LabelWidget)((DriverPaymentActivity)(PaymentScreen)obj).descriptionText.getValue();
            case 26: // '\032'
                return (LabelWidget)((DriverPaymentActivity)(PaymentScreen)obj).totalText.getValue();
            case 27: // '\033'
                return (LabelWidget)((DriverPaymentActivity)(PaymentScreen)obj).amountText.getValue();
            case 28: // '\034'
                return (LabelWidget)((DriverPaymentActivity)(PaymentScreen)obj).subtitleText.getValue();
            default:
                // Every index from 29 upward, and any negative index, reads the note label.
                return (LabelWidget)((DriverPaymentActivity)(PaymentScreen)obj).noteText.getValue();
        }
    }

    @Override
    public final Function compose(Function who)
    {
        return Function.super.compose(who);
    }

    /**
     * No range check is made; an index that is not listed maps to the default branch.
     */
    public ViewModelGetter(int i)
    {
        index = i;
    }
}
