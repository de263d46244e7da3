package sources;

import app.payment.AuthPermit;

import io.reactivex.rxjava3.functions.Function;

import usecase.RepositoryUseCase;

/** A MobileWallet account's least top-up amount (ApiMoney), from the method's repository; none ends empty. */
public final class MobileWalletMapper implements Function {
    public final RepositoryUseCase handler;
    public final int kind;

    public MobileWalletMapper(RepositoryUseCase handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public Object apply(Object permit) {
        return handler.repository.minimum((AuthPermit) permit);
    }
}
