/*
 * Builds a ShapeResult for a payment order from a line response. It wraps the order in a
 * ResultHolder, parses responseData with the inherited parse, casts the result to LineResponse and
 * stores its value as the data.
 */
package app.route.factories;

import api.messages.PaymentOrder;

import app.convert.ResponseConverter;
import app.payment.LineResponse;
import app.result.ResultHolder;
import app.shape.ShapeResult;

public final class RouteLineFactory extends ResponseConverter {
    public final ResultHolder create(PaymentOrder payload) {
        ShapeResult holder = new ShapeResult(new ResultHolder(payload));
        holder.data = ((LineResponse) parse(payload.responseData)).value;
        return holder;
    }

    public RouteLineFactory(Object data) {
        super(data);
    }
}
