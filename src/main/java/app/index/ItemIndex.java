package app.index;

import app.coordinator.Coordinator;

/**
 * Indexes the items that a coordinator keeps.
 */
public final class ItemIndex {
    public final Coordinator coordinator;

    public ItemIndex(Coordinator coordinator) {
        this.coordinator = coordinator;
    }
}
