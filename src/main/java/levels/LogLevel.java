package levels;

/** Log levels; a lower priority number is more severe. */
public enum LogLevel {
    ERROR(1, android.util.Log.ERROR),
    WARN(2, android.util.Log.WARN),
    INFO(3, android.util.Log.INFO),
    DEBUG(4, android.util.Log.DEBUG),
    VERBOSE(5, android.util.Log.VERBOSE);

    public final int priority;
    public final int androidPriority;

    LogLevel(int priority, int androidPriority) {
        this.priority = priority;
        this.androidPriority = androidPriority;
    }
}
