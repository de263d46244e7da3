package heatmap;

/** Loads the heatmap and reloads it when it expires; loading tells whether a load runs. */
public final class HeatmapInteractor {
    public Object loading;
    public Object source;
    public Object clock;
    public Object scheduler;
    /** Milliseconds until the zones shown expire. */
    public long delay;
}
