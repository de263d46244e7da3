/*
 * Hands every input to a new CompletionMapper of kind 1 built on the same manager, so the result
 * and any Throwable come from that mapper whatever refresh or kind holds.
 */
package app.mapping3;

import io.reactivex.rxjava3.functions.Function;

import manager.PaymentManager;

/** Kind 0: keeps one payment method through the manager (CompletionMapper kind 1). */
public final class ServiceFacade implements Function {
    public final PaymentManager manager;
    public final boolean refresh;
    public final int kind;

    public ServiceFacade(PaymentManager manager, boolean refresh, int kind) {
        this.manager = manager;
        this.refresh = refresh;
        this.kind = kind;
    }

    @Override
    public Object apply(Object method) throws Throwable {
        return new CompletionMapper(manager, 1).apply(method);
    }
}
