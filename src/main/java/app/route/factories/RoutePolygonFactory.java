/*
 * Builds a ShapeResult for a payment order from a polygon response. It wraps the order in a
 * ResultHolder, parses responseData with the inherited parse, casts the result to PolygonResponse
 * and stores its value as the data.
 */
package app.route.factories;

import api.messages.PaymentOrder;

import app.convert.ResponseConverter;
import app.payment.PolygonResponse;
import app.result.ResultHolder;
import app.shape.ShapeResult;

public final class RoutePolygonFactory extends ResponseConverter {
    public final ResultHolder create(PaymentOrder payload) {
        ShapeResult holder = new ShapeResult(new ResultHolder(payload));
        holder.data = ((PolygonResponse) parse(payload.responseData)).value;
        return holder;
    }

    public RoutePolygonFactory(Object data) {
        super(data);
    }
}
