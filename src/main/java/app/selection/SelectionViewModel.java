/*
 * Declares the bindable fields of the selection screen's model on top of ProgressViewModel; the
 * constructor sets none of them, so each stays null until it is assigned.
 */
package app.selection;

import app.binding.ButtonProperty;
import app.binding.ListProperty;
import app.binding.StatefulButton;
import app.binding.TextProperty;
import app.binding.ViewTag;
import app.coordinator.BaseCoordinator;
import app.screens.ProgressViewModel;

/** Selection (type 17 and up). */
public class SelectionViewModel extends ProgressViewModel {
    public StatefulButton confirmToggle;
    public TextProperty title;
    public ButtonProperty primaryButton;
    public ButtonProperty secondaryButton;
    public StatefulButton hint;
    public ListProperty options;

    public SelectionViewModel(BaseCoordinator owner) {
        super(owner);
    }
}
