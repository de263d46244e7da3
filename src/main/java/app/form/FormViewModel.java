/*
 * A progress view model for the static info form that adds three text properties; the owner
 * coordinator goes to the parent.
 */
package app.form;

import app.binding.TextProperty;
import app.binding.ViewTag;
import app.coordinator.BaseCoordinator;
import app.screens.ProgressViewModel;

/** Static info form (type 2). */
public class FormViewModel extends ProgressViewModel {
    public TextProperty title;
    public TextProperty subtitle;
    public TextProperty message;

    public FormViewModel(BaseCoordinator owner) {
        super(owner);
    }
}
