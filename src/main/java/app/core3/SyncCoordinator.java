package app.core3;

/** Syncs with the remote store. */
public final class SyncCoordinator {
    public final Object repository;

    public SyncCoordinator(Object repository) {
        this.repository = repository;
    }
}
