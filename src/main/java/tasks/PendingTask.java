package tasks;

/** Work started for a key (a driver's id) that can still be called off. */
public interface PendingTask {
    void cancel();
}
