/*
 * Holds the top-up amount screen's bindable title, subtitle, amount entry and confirm button, on
 * top of inherited progress state.
 */
package app.topup;

import app.binding.AmountProperty;
import app.binding.ButtonProperty;
import app.binding.TextProperty;
import app.binding.ViewTag;
import app.coordinator.BaseCoordinator;
import app.screens.ProgressViewModel;

/** Top-up amount (type 5). */
public class TopUpViewModel extends ProgressViewModel {
    public TextProperty title;
    public TextProperty subtitle;
    public AmountProperty amount;
    public ButtonProperty confirmButton;

    public TopUpViewModel(BaseCoordinator owner) {
        super(owner);
    }
}
