package api;

/** Asks the server for the heatmap of an area. */
public final class HeatmapRequest {
    public Object area;
    public long offset;
}
