package app.time;

/**
 * The offset of the server's clock from this device's (server minus local, ms). A sync is pending
 * while the last request is newer than the last completion; readers lock this object and refuse
 * the offset then.
 */
public final class TimeSyncer {
    public long syncRequestedAt;
    public long syncCompletedAt;
    public long offset;

    public final long getOffset() {
        return this.offset;
    }
}
