package app.state;

/** The driver's daily job limit and jobs pending. */
public final class DriverLimits {
    public final int dailyLimit;
    public final int pendingJobs;

    public DriverLimits(int dailyLimit, int pendingJobs) {
        this.dailyLimit = dailyLimit;
        this.pendingJobs = pendingJobs;
    }
}
