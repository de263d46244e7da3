package remote;

/** Client of the remote store. */
public final class RemoteClient {
    public final remote.RemoteService service;

    public RemoteClient(remote.RemoteService service) {
        this.service = service;
    }
}
