package messages;

import java.util.ArrayList;

/** A heatmap zone: its outline, its holes and its demand level. */
public final class HeatmapZone {
    public final HeatmapHole outline = new HeatmapHole();
    public final ArrayList<HeatmapHole> holes = new ArrayList<>();
    public Integer level = 0;
}
