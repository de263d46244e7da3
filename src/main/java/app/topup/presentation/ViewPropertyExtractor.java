/*
 * Maps one input to one output according to a fixed selector, so a single Function class serves
 * property bindings for several screens. Most selectors cast the input to a screen's view
 * interface and concrete activity and return one widget through that field's getValue. A few
 * convert values instead: selector 3 casts to Long, 4 and 19 wrap dialog text in a SET_CVV event,
 * and 5 reads ValueSource.value. andThen and compose return the default Function composition.
 */
package app.topup.presentation;

import app.card.ListUtils;
import app.presentation.HostActivity;
import app.ui.accessors.ScreenContract;

import com.lanviren.taxi.android.presentation.TopUpConfirmationActivity;
import com.lanviren.taxi.android.presentation.topup.TopUpActivity;
import com.lanviren.taxi.android.presentation.topupstatus.TopUpStatusActivity;
import com.lanviren.taxi.driver.view.DriverSubscriptionDetailsActivity;
import com.lanviren.taxi.driver.view.DriverSyncTimeActivity;

import confirmation.TopUpConfirmationView;

import controls.ProgressControl;

import entries.ValueSource;

import java.util.function.Function;

import subscription.DriverSubscriptionDetailsView;

import synctime.DriverSyncTimeView;

import useractions.ActionEvent;
import useractions.CaptchaSession;
import useractions.TopUpAction;
import useractions.TopUpActionEvent;

import widgets.ButtonWidget;
import widgets.EditTextWidget;
import widgets.ImageWidget;
import widgets.ListWidget;
import widgets.StatusWidget;
import widgets.TextWidget;

public final class ViewPropertyExtractor implements Function {
    /**
     * The selector is fixed at construction, and apply switches on it on every call. Any value
     * outside 0 to 28 falls to the default branch.
     */
    public final int selector;

    public ViewPropertyExtractor(int selector) {
        this.selector = selector;
    }

    @Override // java.util.function.Function
    public final Function andThen(Function function) {
        // The selector is read but not used; the result is the standard composition that calls
        // apply.
        int current = this.selector;
        return Function.super.andThen(function);
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        // Each cast must match the real object. A view that is not the named activity throws
        // ClassCastException, so a selector must only be bound to its own screen.
        switch (this.selector) {
            case 0:
                // Selectors 0 to 2 back TopUpPresenter.createModel: the amount input, continue
                // button and info text of TopUpActivity.
                return (EditTextWidget) ((TopUpActivity) ((TopUpView) obj)).amountInput.getValue();
            case 1:
                return (ButtonWidget) ((TopUpActivity) ((TopUpView) obj)).continueButton.getValue();
            case 2:
                return (TextWidget) ((TopUpActivity) ((TopUpView) obj)).amountInfoText.getValue();
            case 3:
                // Used for amount value changes in TopUpPresenter.userEvents. It only casts, and
                // no conversion or scaling happens.
                return (Long) obj;
            case 4:
                {
                    String text = (String) obj;
                    // The CVV pattern admits an empty entry, so the text passes through
                    // ListUtils.emptyToNull before becoming the TopUpActionEvent payload.
                    return new TopUpActionEvent(TopUpAction.SET_CVV, ListUtils.emptyToNull(text));
                }
            case 5:
                return ((ValueSource) obj).value();
            case 6:
                // Selectors 6 to 14 read driver subscription details widgets, 15 to 18 read top-up
                // confirmation widgets, and 21 to 27 read driver sync time widgets.
                return (TextWidget) ((DriverSubscriptionDetailsActivity) ((DriverSubscriptionDetailsView) obj)).titleText.getValue();
            case 7:
                return (ImageWidget) ((DriverSubscriptionDetailsActivity) ((DriverSubscriptionDetailsView) obj)).headerImage.getValue();
            case 8:
                return (TextWidget) ((DriverSubscriptionDetailsActivity) ((DriverSubscriptionDetailsView) obj)).planText.getValue();
            case 9:
                return (TextWidget) ((DriverSubscriptionDetailsActivity) ((DriverSubscriptionDetailsView) obj)).priceText.getValue();
            case 10:
                return (ProgressControl) ((DriverSubscriptionDetailsActivity) ((DriverSubscriptionDetailsView) obj)).periodProgress.getValue();
            case 11:
                return (ImageWidget) ((DriverSubscriptionDetailsActivity) ((DriverSubscriptionDetailsView) obj)).statusImage.getValue();
            case 12:
                return (TextWidget) ((DriverSubscriptionDetailsActivity) ((DriverSubscriptionDetailsView) obj)).validFromText.getValue();
            case 13:
                return (TextWidget) ((DriverSubscriptionDetailsActivity) ((DriverSubscriptionDetailsView) obj)).validUntilText.getValue();
            case 14:
                return (ProgressControl) ((DriverSubscriptionDetailsActivity) ((DriverSubscriptionDetailsView) obj)).usageProgress.getValue();
            case 15:
                return (TextWidget) ((TopUpConfirmationActivity) ((TopUpConfirmationView) obj)).titleText.getValue();
            case 16:
                return (TextWidget) ((TopUpConfirmationActivity) ((TopUpConfirmationView) obj)).amountText.getValue();
            case 17:
                return (ProgressControl) ((TopUpConfirmationActivity) ((TopUpConfirmationView) obj)).loadingProgress.getValue();
            case 18:
                return (ListWidget) ((TopUpConfirmationActivity) ((TopUpConfirmationView) obj)).detailsList.getValue();
            case 19:
                {
                    String text = (String) obj;
                    // Same text handling as selector 4, but it emits a plain ActionEvent tagged
                    // CaptchaSession.SET_CVV.
                    return new ActionEvent(CaptchaSession.SET_CVV, ListUtils.emptyToNull(text));
                }
            case 20:
                // Unlike the cases around it, this returns the host activity's current screen
                // rather than a widget.
                return ((HostActivity) ((DriverSyncTimeView) obj)).currentScreen();
            case 21:
                return (ImageWidget) ((DriverSyncTimeActivity) ((DriverSyncTimeView) obj)).headerImage.getValue();
            case 22:
                return (TextWidget) ((DriverSyncTimeActivity) ((DriverSyncTimeView) obj)).titleText.getValue();
            case 23:
                return (TextWidget) ((DriverSyncTimeActivity) ((DriverSyncTimeView) obj)).messageText.getValue();
            case 24:
                return (TextWidget) ((DriverSyncTimeActivity) ((DriverSyncTimeView) obj)).deviceTimeText.getValue();
            case 25:
                return (TextWidget) ((DriverSyncTimeActivity) ((DriverSyncTimeView) obj)).serverTimeText.getValue();
            case 26:
                return (ButtonWidget) ((DriverSyncTimeActivity) ((DriverSyncTimeView) obj)).syncActionButton.getValue();
            case 27:
                return (ButtonWidget) ((DriverSyncTimeActivity) ((DriverSyncTimeView) obj)).closeButton.getValue();
            case 28:
                return (StatusWidget) ((TopUpStatusActivity) ((ScreenContract) obj)).statusIndicator.getValue();
            // The default serves selector 29 and every unlisted selector alike. An unexpected
            // selector therefore fails with a cast error unless the object happens to be a
            // TopUpStatusActivity.
            default:
                return (TextWidget) ((TopUpStatusActivity) ((ScreenContract) obj)).messageText.getValue();
        }
    }

    @Override // java.util.function.Function
    public final Function compose(Function function) {
        int current = this.selector;
        return Function.super.compose(function);
    }
}
