package rows;

import app.context.AppContext;
import app.trip.OrderTrip;

import format.LabelFormatter;

import labels.StopLabels;

import model.StopLocation;

/** Builds the stop rows of an order: their titles (labels), descriptions and sort keys (sortKeyMapper). */
public final class DetailRowBuilder {
    public final AppContext formats;
    public final LabelFormatter labelFormatter;
    public Object labels;
    public Object sortKeyMapper;

    public DetailRowBuilder(AppContext formats, LabelFormatter labelFormatter) {
        this.formats = formats;
        this.labelFormatter = labelFormatter;
        this.labels = new StopLabels(formats.commonStrings());
    }

    /** The stop's address, else its coordinates; index count (one past the last) is the fare route's end. */
    public String describeStop(OrderTrip trip, int index) {
        StopLocation location = index == 0 ? trip.getPickupLocation() : trip.getStopLocation(index);
        if (location == null) {
            return null;
        }
        return location.address != null ? location.address : formats.numberFormatter().format(location.latitude) + ", " + formats.numberFormatter().format(location.longitude);
    }
}
