package app.state;

/** A time and the raw zone offset (ms) it is shown in. */
public final class TimeZoneInfo {
    public final long offset;
    public final long time;

    public TimeZoneInfo(long offset, long time) {
        this.offset = offset;
        this.time = time;
    }
}
