/*
 * Holds the bindable texts and two buttons of the Stripe Connect status screen on top of
 * ProgressViewModel's state; the fields stay null until assigned.
 */
package app.stripe;

import app.binding.ButtonProperty;
import app.binding.TextProperty;
import app.binding.ViewTag;
import app.coordinator.BaseCoordinator;
import app.screens.ProgressViewModel;

/** Stripe Connect status (type 11). */
public class StripeSetupViewModel extends ProgressViewModel {
    public TextProperty title;
    public TextProperty message;
    public TextProperty note;
    public ButtonProperty stripeButton;
    public ButtonProperty alreadyHaveButton;

    public StripeSetupViewModel(BaseCoordinator owner) {
        super(owner);
    }
}
