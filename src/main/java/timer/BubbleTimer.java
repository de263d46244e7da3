package timer;

/** A bubble's countdown: its whole span and the time left (ms), ticking by step seconds. */
public final class BubbleTimer {
    public final long totalMillis;
    public final long remainingMillis;
    public final int step;

    public BubbleTimer(long totalMillis, long remainingMillis, int step) {
        this.totalMillis = totalMillis;
        this.remainingMillis = remainingMillis;
        this.step = step;
    }
}
