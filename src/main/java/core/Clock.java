package core;

/** The wall clock (ms). */
public final class Clock {
    public long now() {
        return System.currentTimeMillis();
    }
}
