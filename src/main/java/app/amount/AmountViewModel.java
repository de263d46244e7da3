/*
 * A progress view model for amount entry, whose title, amount and done button stay null until
 * assigned; the owner goes to ProgressViewModel.
 */
package app.amount;

import app.binding.AmountProperty;
import app.binding.ButtonProperty;
import app.binding.TextProperty;
import app.binding.ViewTag;
import app.coordinator.BaseCoordinator;
import app.screens.ProgressViewModel;

/** Amount entry (type 1). */
public class AmountViewModel extends ProgressViewModel {
    public TextProperty title;
    public AmountProperty amount;
    public ButtonProperty doneButton;

    public AmountViewModel(BaseCoordinator owner) {
        super(owner);
    }
}
