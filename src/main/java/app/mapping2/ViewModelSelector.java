/*
 * Maps an input object to an output chosen by a selector fixed at construction. For an activity
 * input it casts to that activity type and returns one field's getValue. For a string input it
 * wraps the string in a MergeEvent, and for a PixEntry or KeyValuePair input it returns the value
 * field. The caller must pair each selector with an input of the matching type, or the cast throws
 * ClassCastException.
 */
package app.mapping2;

import account.MergeAction;
import account.MergeEvent;

import app.card.KeyValuePair;

import com.lanviren.taxi.android.presentation.pix.PixDetailsActivity;
import com.lanviren.taxi.android.presentation.view.IdentityCodeActivity;
import com.lanviren.taxi.android.presentation.view.UserInfoActivity;
import com.lanviren.taxi.driver.view.account.transfer.DriverSendCreditActivity;

import java.util.function.Function;

import kotlin.Triple;

import pix.PixEntry;

public final class ViewModelSelector implements Function {
    /**
     * Selectors 0 to 2 expect a DriverSendCreditActivity, 3 to 8 an IdentityCodeActivity, 11 to 20
     * a PixDetailsActivity, and 23 upward (and the default) a UserInfoActivity.
     */
    public final int selector;

    public ViewModelSelector(int selector) {
        this.selector = selector;
    }

    // Each selector value picks one lazily created element of a screen, or builds an event from the input.
    @Override
    public final Object apply(Object action) {
        return switch (selector) {
            case 0 -> ((DriverSendCreditActivity) action).errors.getValue();
            case 1 -> ((DriverSendCreditActivity) action).termsAgreement.getValue();
            case 2 -> ((DriverSendCreditActivity) action).advertisement.getValue();
            case 3 -> ((IdentityCodeActivity) action).errors.getValue();
            case 4 -> ((IdentityCodeActivity) action).info.getValue();
            case 5 -> ((IdentityCodeActivity) action).termsAgreement.getValue();
            case 6 -> ((IdentityCodeActivity) action).detailsCard.getValue();
            case 7 -> ((IdentityCodeActivity) action).codeInput.getValue();
            case 8 -> ((IdentityCodeActivity) action).confirmButton.getValue();
            // Cases 9 and 10 take the incoming string as the event payload, so the input must be a
            // String or null.
            case 9 -> new MergeEvent(MergeAction.INPUT_CURRENT_PASSWORD, (String) action);
            case 10 -> new MergeEvent(MergeAction.INPUT_MERGE_PASSWORD, (String) action);
            case 11 -> ((PixDetailsActivity) action).errors.getValue();
            case 12 -> ((PixDetailsActivity) action).copyKeyInPopup.getValue();
            case 13 -> ((PixDetailsActivity) action).copyKeyInButton.getValue();
            case 14 -> ((PixDetailsActivity) action).input.getValue();
            case 15 -> ((PixDetailsActivity) action).generateButton.getValue();
            case 16 -> ((PixDetailsActivity) action).copyKeyButton.getValue();
            case 17 -> ((PixDetailsActivity) action).loadedData.getValue();
            case 18 -> ((PixDetailsActivity) action).personal.getValue();
            case 19 -> ((PixDetailsActivity) action).cpf.getValue();
            case 20 -> ((PixDetailsActivity) action).phone.getValue();
            // Cases 21 and 22 read the value field directly rather than calling getValue.
            case 21 -> ((PixEntry) action).value;
            case 22 -> ((KeyValuePair) action).value;
            case 23 -> ((UserInfoActivity) action).title.getValue();
            // Cases 24 to 26 cast the names value to Triple. If that value is null, reading
            // the field throws NullPointerException.
            case 24 -> ((Triple) ((UserInfoActivity) action).names.getValue()).getFirst();
            case 25 -> ((Triple) ((UserInfoActivity) action).names.getValue()).getSecond();
            case 26 -> ((Triple) ((UserInfoActivity) action).names.getValue()).getThird();
            case 27 -> ((UserInfoActivity) action).birthDate.getValue();
            case 28 -> ((UserInfoActivity) action).photo.getValue();
            // Any selector above 28 or below 0 reads the first element of the loadedData Triple; a
            // null loadedData value throws NullPointerException here as well.
            default -> ((Triple) ((UserInfoActivity) action).loadedData.getValue()).getFirst();
        };
    }

}
