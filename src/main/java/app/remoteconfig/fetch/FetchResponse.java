package app.remoteconfig.fetch;

/** Outcome of a fetch: status 0 carries new values in container; 1 means nothing changed. */
public final class FetchResponse {
    public final int status;
    public final ConfigContainer container;

    public FetchResponse(int status, ConfigContainer container) {
        this.status = status;
        this.container = container;
    }
}
