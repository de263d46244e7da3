/*
 * Sets the payment request's method from the account a stream picks, then emits that same request
 * as a one-item Maybe.
 */
package app.resolvers;

import app.methods.MethodResolver;
import app.paymentmethods.PaymentRequest;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.functions.Function;

/** Kind 25: the request with the method of the picked account. */
public final class ResolveFunction implements Function {
    public final int kind;
    public final MethodResolver resolver;
    public final PaymentRequest request;

    public ResolveFunction(int kind, MethodResolver resolver, PaymentRequest request) {
        this.kind = kind;
        this.resolver = resolver;
        this.request = request;
    }

    @Override
    public Object apply(Object account) {
        // The request is changed in place, so each apply overwrites the method set by the previous
        // account; the resolver chooses among the request's options for this account.
        request.method = resolver.methodOf(request.options, account);
        return Maybe.just(request);
    }
}
