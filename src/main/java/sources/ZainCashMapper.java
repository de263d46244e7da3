package sources;

import app.payment.AuthPermit;

import io.reactivex.rxjava3.functions.Function;

import usecase.RepositoryUseCase;

/** A ZainCash account's least top-up amount (ApiMoney), from the method's repository; none ends empty. */
public final class ZainCashMapper implements Function {
    public final RepositoryUseCase handler;
    public final int kind;

    public ZainCashMapper(RepositoryUseCase handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public Object apply(Object permit) {
        return handler.repository.minimum((AuthPermit) permit);
    }
}
