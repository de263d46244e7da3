/*
 * Builds the order's detail rows from its trip. It adds a status row when the trip has a stage,
 * with the stage named through CommonStrings, then an address row when the trip has an address.
 */
package details;

import app.common.CommonStrings;
import app.strings.StringProvider;
import app.trip.OrderTrip;

import format.LabelFormatter;

import java.util.ArrayList;
import java.util.List;

import orderdetails.DetailEntry;

/** The order's own detail rows: its status, and its address when it has one. */
public final class DetailBuilder {
    private DetailBuilder() {
    }

    public static List<DetailEntry> build(OrderTrip trip, CommonStrings common, StringProvider strings, LabelFormatter labels) {
        List<DetailEntry> rows = new ArrayList<>();
        if (trip.getStage() != null) {
            rows.add(new DetailEntry(strings.getStatusLabel(), common.getStageName(trip.getStage())));
        }
        if (trip.getAddress() != null) {
            rows.add(new DetailEntry(strings.getAddressLabel(), trip.getAddress()));
        }
        // The list is empty when the trip has neither stage nor address; when both exist, status
        // comes before address.
        return rows;
    }
}
