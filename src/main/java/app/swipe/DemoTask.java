package app.swipe;

/**
 * A running demo animation that can be cancelled.
 */
public interface DemoTask {
    void cancel(Throwable cause);
}
