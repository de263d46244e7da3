package driver;

/** The app's clock: the device's time corrected by the server's offset (ms). */
public final class Clock implements common.TimeSource {
    public final app.time.TimeSyncer syncer;

    public Clock(app.time.TimeSyncer syncer) {
        this.syncer = syncer;
    }

    @Override
    public long now() {
        return System.currentTimeMillis() + syncer.getOffset();
    }
}
