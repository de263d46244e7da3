package sources;

import app.payment.AuthPermit;

import io.reactivex.rxjava3.functions.Function;

import providers.RepositoryProvider;

/** A GoPay account's least top-up amount (ApiMoney), from the method's repository; none ends empty. */
public final class GoPayMapper implements Function {
    public final RepositoryProvider handler;
    public final int kind;

    public GoPayMapper(RepositoryProvider handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public Object apply(Object permit) {
        return handler.repository.minimum((AuthPermit) permit);
    }
}
