/*
 * Writes resolved PaymentOptions into the shared PaymentRequest and returns that same request, so
 * downstream callers see the change. Kind 0 takes the first element of a collection and kind 1
 * takes the options directly; both also copy options.key into selectedKey. Any other kind ignores
 * its input and returns the request unchanged.
 */
package app.driver;

import app.paymentmethods.PaymentOptions;
import app.paymentmethods.PaymentRequest;

import io.reactivex.rxjava3.functions.Function;

import java.util.Collection;

public final class SelectionMapper implements Function {
    public final int kind;
    public final PaymentRequest target;

    public SelectionMapper(PaymentRequest request, int kind) {
        this.kind = kind;
        this.target = request;
    }

    @Override
    public final Object apply(Object t) {
        switch (kind) {
            case 0:
                {
                    // An empty collection makes next() throw NoSuchElementException.
                    PaymentOptions options = (PaymentOptions) ((Collection) t).iterator().next();
                    PaymentRequest request = target;
                    request.options = options;
                    request.selectedKey = options.key;
                    return request;
                }
            case 1:
                {
                    PaymentOptions options = (PaymentOptions) t;
                    PaymentRequest request = target;
                    request.options = options;
                    request.selectedKey = options.key;
                    return request;
                }
            default:
                return target;
        }
    }
}
