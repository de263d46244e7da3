/*
 * Builds an IconResult for a payment order. It wraps the order in a ResultHolder, parses the
 * order's responseData with the inherited parse, casts the result to IconResponse and stores its
 * value as the holder's data.
 */
package app.route.factories;

import api.messages.PaymentOrder;

import app.convert.ResponseConverter;
import app.icon.IconResult;
import app.payment.IconResponse;
import app.result.ResultHolder;

public final class RouteIconFactory extends ResponseConverter {
    public final ResultHolder create(PaymentOrder payload) {
        IconResult holder = new IconResult(new ResultHolder(payload));
        holder.data = ((IconResponse) parse(payload.responseData)).value;
        return holder;
    }

    public RouteIconFactory(Object data) {
        super(data);
    }
}
