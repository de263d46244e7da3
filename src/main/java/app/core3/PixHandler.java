package app.core3;

import app.payment.AuthPermit;
import app.payment.pix.PixAccount;

import io.reactivex.rxjava3.core.Maybe;

import repository.MethodRepository;

/** The driver's PIX account for a permit, from the method's repository. */
public class PixHandler {
    public final MethodRepository repository;

    public PixHandler(MethodRepository repository) {
        this.repository = repository;
    }

    public Maybe<PixAccount> handle(AuthPermit permit) {
        return repository.account(permit).map(json -> new PixAccount(json.optString("accountInfo")));
    }
}
