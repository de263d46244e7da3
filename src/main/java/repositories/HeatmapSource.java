package repositories;

import api.HeatmapData;

/** Where the heatmap comes from: the driver's app state, and the last zones loaded. */
public final class HeatmapSource {
    public final SnapshotDataSource dataSource;
    public final Cache cache = new Cache();

    public HeatmapSource(SnapshotDataSource dataSource) {
        this.dataSource = dataSource;
    }

    /** The zones last loaded. */
    public static final class Cache {
        public HeatmapData lastData;
    }
}
