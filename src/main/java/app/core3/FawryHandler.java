package app.core3;

import app.payment.AuthPermit;
import app.payment.fawry.FawryAccount;

import io.reactivex.rxjava3.core.Maybe;

import repository.MethodRepository;

/** The driver's Fawry account for a permit, from the method's repository. */
public class FawryHandler {
    public final MethodRepository repository;

    public FawryHandler(MethodRepository repository) {
        this.repository = repository;
    }

    public Maybe<FawryAccount> handle(AuthPermit permit) {
        return repository.account(permit).map(json -> new FawryAccount(json.optString("accountInfo")));
    }
}
