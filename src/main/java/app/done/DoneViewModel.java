/*
 * View model for the done screen that adds a title text and a row list to the progress view model,
 * passing its owner upward.
 */
package app.done;

import app.binding.RowListProperty;
import app.binding.TextProperty;
import app.binding.ViewTag;
import app.coordinator.BaseCoordinator;
import app.screens.ProgressViewModel;

/** Done screen (type 16). */
public class DoneViewModel extends ProgressViewModel {
    public TextProperty title;
    public RowListProperty rows;

    public DoneViewModel(BaseCoordinator owner) {
        super(owner);
    }
}
