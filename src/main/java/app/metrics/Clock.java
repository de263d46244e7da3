package app.metrics;

/** Current time in milliseconds. */
public interface Clock {
    long now();
}
