package app.screens;

import app.binding.ViewTag;
import app.coordinator.BaseCoordinator;
import app.properties.ProgressProperty;

/** A toolbar screen with a progress overlay. */
public class ProgressViewModel extends ToolbarViewModel {
    public final ProgressProperty progress;

    public ProgressViewModel(BaseCoordinator owner) {
        super(owner);
        // This runs after super(owner), so the progress property gets this model as its owner once
        // the toolbar part is built.
        progress = new ProgressProperty(this, new ViewTag("progress"));
    }
}
