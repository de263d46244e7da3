package sources;

import api.messages.PaymentMethodType;

import app.payment.AuthPermit;

import io.reactivex.rxjava3.functions.Function;

import operations.RepositoryOperation;

/** An Apple Pay account's least top-up amount (ApiMoney) for the given variant; none ends empty. */
public final class ApplePayMapper implements Function {
    public final RepositoryOperation handler;
    public final PaymentMethodType method;
    public final int kind;

    public ApplePayMapper(RepositoryOperation handler, PaymentMethodType method, int kind) {
        this.handler = handler;
        this.method = method;
        this.kind = kind;
    }

    @Override
    public Object apply(Object permit) {
        return handler.repository.minimum(method, (AuthPermit) permit);
    }
}
