/*
 * Turns heatmap JSON text into HeatmapData. parse walks each zone, and readRing fills the zone's
 * outline and each of its holes, so outlines and holes share one ring type.
 */
package messages;

import api.HeatmapData;

import app.payment.Point2;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads the server's heatmap: {"expiresAt": ms, "zones": [{"level": n, "outline": [[lat, lon], ...],
 * "holes": [[[lat, lon], ...], ...]}]}.
 */
public final class HeatmapParser {
    private HeatmapParser() {
    }

    public static HeatmapData parse(String text) throws Exception {
        JSONObject json = new JSONObject(text);
        ArrayList<HeatmapZone> zones = new ArrayList<>();
        JSONArray items = json.optJSONArray("zones");
        // A missing zones array gives an empty zone list, not an error; readRing has the same null
        // guard for a missing outline or hole.
        for (int i = 0; items != null && i < items.length(); i++) {
            JSONObject item = items.getJSONObject(i);
            HeatmapZone zone = new HeatmapZone();
            // A zone without a level gets 0, and a missing expiresAt below gives 0.
            zone.level = item.optInt("level", 0);
            readRing(item.optJSONArray("outline"), zone.outline);
            JSONArray holes = item.optJSONArray("holes");
            for (int j = 0; holes != null && j < holes.length(); j++) {
                HeatmapHole hole = new HeatmapHole();
                readRing(holes.getJSONArray(j), hole);
                zone.holes.add(hole);
            }
            zones.add(zone);
        }
        return new HeatmapData(zones, json.optLong("expiresAt", 0L));
    }

    private static void readRing(JSONArray points, HeatmapHole ring) throws Exception {
        for (int i = 0; points != null && i < points.length(); i++) {
            // Each point is [lat, lon]. A non-array entry or a point with fewer than two numbers
            // throws JSONException and fails the whole parse.
            JSONArray point = points.getJSONArray(i);
            ring.points.add(new Point2(point.getDouble(0), point.getDouble(1)));
        }
    }
}
