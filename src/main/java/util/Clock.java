package util;

/** The time now, in epoch milliseconds. */
public interface Clock {
    long now();

    /** The device's clock. */
    Clock SYSTEM = System::currentTimeMillis;
}
