package api;

import java.util.List;

/** Heatmap zones as loaded, with the time they expire. */
public final class HeatmapData {
    public final List<?> points;
    public final long expiresAt;

    public HeatmapData(List<?> points, long expiresAt) {
        this.points = points;
        this.expiresAt = expiresAt;
    }
}
