/*
 * Holds the tier ladder screen's bindable tier list, on top of the progress state it inherits.
 */
package app.tiers;

import app.binding.ListProperty;
import app.binding.ViewTag;
import app.coordinator.BaseCoordinator;
import app.screens.ProgressViewModel;

/** Driver tier ladder (type 3). */
public class TiersViewModel extends ProgressViewModel {
    public ListProperty tierList;

    public TiersViewModel(BaseCoordinator owner) {
        super(owner);
    }
}
