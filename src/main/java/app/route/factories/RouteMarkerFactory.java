/*
 * Builds a PinResult for a payment order. It wraps the order in a ResultHolder, parses the order's
 * responseData with the inherited parse, casts the result to MarkerResponse and stores its value
 * as the holder's data.
 */
package app.route.factories;

import api.messages.PaymentOrder;

import app.convert.ResponseConverter;
import app.payment.MarkerResponse;
import app.pin.PinResult;
import app.result.ResultHolder;

public final class RouteMarkerFactory extends ResponseConverter {
    public final ResultHolder create(PaymentOrder payload) {
        PinResult holder = new PinResult(new ResultHolder(payload));
        holder.data = ((MarkerResponse) parse(payload.responseData)).value;
        return holder;
    }

    public RouteMarkerFactory(Object data) {
        super(data);
    }
}
