/*
 * Builds a LocationResult for a payment order. It wraps the order in a ResultHolder, parses the
 * order's responseData with the inherited parse, casts the result to LocationResponse and stores
 * its value as the holder's data.
 */
package app.route.factories;

import api.messages.PaymentOrder;

import app.convert.ResponseConverter;
import app.location.LocationResult;
import app.payment.LocationResponse;
import app.result.ResultHolder;

public final class RouteLocationFactory extends ResponseConverter {
    public final ResultHolder create(PaymentOrder payload) {
        LocationResult holder = new LocationResult(new ResultHolder(payload));
        holder.data = ((LocationResponse) parse(payload.responseData)).value;
        return holder;
    }

    public RouteLocationFactory(Object data) {
        super(data);
    }
}
