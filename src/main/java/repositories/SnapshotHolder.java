package repositories;

import snapshot.DriverSnapshot;

/** Holds the driver's app state for a data source. */
public final class SnapshotHolder {
    public final DriverSnapshot app;

    public SnapshotHolder(DriverSnapshot app) {
        this.app = app;
    }
}
