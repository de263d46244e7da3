package snapshot;

/** How far the device's clock is from the server's, in milliseconds (device minus server). */
public final class ClockOffset {
    private volatile long offset;

    public long offset() {
        return offset;
    }

    /** Takes the server's time now and the device's time at the same moment. */
    public void update(long serverTime, long deviceTime) {
        offset = deviceTime - serverTime;
    }
}
