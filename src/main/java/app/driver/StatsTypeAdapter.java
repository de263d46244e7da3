/*
 * Builds a DriverNewYearStats from a JSON object, reading each field by its own name.
 */
package app.driver;

import api.messages.DriverNewYearStats;

import org.json.JSONObject;

import util.JsonAdapter;

/** Reads the year stats from their JSON (the fields by their names). */
public final class StatsTypeAdapter implements JsonAdapter {
    @Override
    public Object fromJson(JSONObject json) {
        DriverNewYearStats stats = new DriverNewYearStats();
        // optDouble gives a double, which is narrowed to float here; a missing or non-numeric
        // value gives 0.
        stats.totalDistanceKilometers = (float) json.optDouble("totalDistanceKilometers", 0.0);
        stats.totalDurationMinutes = json.optLong("totalDurationMinutes");
        stats.totalPassengersNumber = json.optLong("totalPassengersNumber");
        stats.averagePassengersPerMonth = json.optLong("averagePassengersPerMonth");
        stats.topPerformer = json.optBoolean("topPerformer");
        // When absent, both month fields default to 1 rather than 0, while the long fields fall
        // back to 0 through optLong.
        stats.monthWithMostTrips = json.optInt("monthWithMostTrips", 1);
        stats.monthWithLeastTrips = json.optInt("monthWithLeastTrips", 1);
        stats.fiveStarRatingNumber = json.optLong("fiveStarRatingNumber");
        return stats;
    }
}
