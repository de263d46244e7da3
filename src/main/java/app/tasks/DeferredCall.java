package app.tasks;

import app.loaders.AccountsLoader;
import app.methods.MethodResolver;
import app.paymentmethods.PaymentRequest;

import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.functions.Supplier;

import java.util.List;

/** A call made when its Maybe is subscribed: kind 18 resolves the options, 19 lets the driver pick an account. */
public final class DeferredCall implements Supplier<MaybeSource<Object>> {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DeferredCall(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public MaybeSource<Object> get() {
        if (kind == 18) {
            return (MaybeSource) ((MethodResolver) target).resolve((PaymentRequest) argument);
        }
        return ((AccountsLoader) target).load((List) argument);
    }
}
