package sources;

import app.payment.AuthPermit;

import io.reactivex.rxjava3.functions.Function;

import operations.RepositoryOperation;

/** A Fawry account's least top-up amount (ApiMoney), from the method's repository; none ends empty. */
public final class FawryMapper implements Function {
    public final RepositoryOperation handler;
    public final int kind;

    public FawryMapper(RepositoryOperation handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public Object apply(Object permit) {
        return handler.repository.minimum((AuthPermit) permit);
    }
}
