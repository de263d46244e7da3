/*
 * Builds a LabelResult for a payment order. It wraps the order in a ResultHolder, parses
 * responseData with the inherited parse, and casts the result to TextResponse. Unlike the sibling
 * factories, it stores the response's body field rather than a value field.
 */
package app.route.factories;

import api.messages.PaymentOrder;

import app.convert.ResponseConverter;
import app.label.LabelResult;
import app.payment.TextResponse;
import app.result.ResultHolder;

public final class RouteTextFactory extends ResponseConverter {
    public final ResultHolder create(PaymentOrder payload) {
        LabelResult holder = new LabelResult(new ResultHolder(payload));
        holder.data = ((TextResponse) parse(payload.responseData)).body;
        return holder;
    }

    public RouteTextFactory(Object data) {
        super(data);
    }
}
