package repositories;

/** A data source reading the driver's app state. */
public final class SnapshotDataSource {
    public final SnapshotHolder holder;

    public SnapshotDataSource(SnapshotHolder holder) {
        this.holder = holder;
    }
}
