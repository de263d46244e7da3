package common;

/** The current time in ms, as the app's clock gives it. */
public interface TimeSource {
    long now();
}
