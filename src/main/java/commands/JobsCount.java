package commands;

/** The jobs counter of the main screen: all sources and the active ones. */
public final class JobsCount {
    public final int total;
    public final int active;

    public JobsCount(int total, int active) {
        this.total = total;
        this.active = active;
    }
}
