package remote;

/** Remote store reached through its client. */
public final class RemoteStoreImpl {
    public final remote.RemoteClient client;

    public RemoteStoreImpl(remote.RemoteClient client) {
        this.client = client;
    }
}
