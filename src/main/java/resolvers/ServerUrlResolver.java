package resolvers;

import app.serverurl.ServerUrlRecordWithHost;

/** Resolves server URLs; its host record is the one asked for. */
public final class ServerUrlResolver {
    public final ServerUrlRecordWithHost hostRecord;

    public ServerUrlResolver(ServerUrlRecordWithHost hostRecord) {
        this.hostRecord = hostRecord;
    }
}
