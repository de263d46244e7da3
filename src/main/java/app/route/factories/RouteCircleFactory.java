/*
 * Builds a CircleResult for a payment order. It wraps the order in a ResultHolder, parses the
 * order's responseData with the inherited parse, casts the result to CircleResponse and stores its
 * value as the holder's data.
 */
package app.route.factories;

import api.messages.PaymentOrder;

import app.circle.CircleResult;
import app.convert.ResponseConverter;
import app.payment.CircleResponse;
import app.result.ResultHolder;

public final class RouteCircleFactory extends ResponseConverter {
    public final ResultHolder create(PaymentOrder payload) {
        CircleResult holder = new CircleResult(new ResultHolder(payload));
        holder.data = ((CircleResponse) parse(payload.responseData)).value;
        return holder;
    }

    public RouteCircleFactory(Object data) {
        super(data);
    }
}
