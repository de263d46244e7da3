package feature;

/** Syncs partner ids through its coordinator. */
public final class IdSyncHelper {
    public final Object coordinator;

    public IdSyncHelper(Object coordinator) {
        this.coordinator = coordinator;
    }
}
