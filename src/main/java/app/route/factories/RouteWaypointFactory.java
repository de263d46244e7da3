/*
 * Builds a WaypointResult for a payment order. It wraps the order in a ResultHolder, parses the
 * order's responseData with the inherited parse, casts the result to WaypointResponse and stores
 * its value as the holder's data.
 */
package app.route.factories;

import api.messages.PaymentOrder;

import app.convert.ResponseConverter;
import app.payment.WaypointResponse;
import app.result.ResultHolder;
import app.waypoint.WaypointResult;

public final class RouteWaypointFactory extends ResponseConverter {
    public final ResultHolder create(PaymentOrder payload) {
        WaypointResult holder = new WaypointResult(new ResultHolder(payload));
        holder.data = ((WaypointResponse) parse(payload.responseData)).value;
        return holder;
    }

    public RouteWaypointFactory(Object data) {
        super(data);
    }
}
