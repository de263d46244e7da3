package app.core3;

import app.payment.AuthPermit;
import app.payment.cards.CardDetails;
import app.payment.fenvibex.FenvibexAccountEntry;

import io.reactivex.rxjava3.core.Maybe;

import repository.MethodRepository;

/** The driver's mobile-money account (MTN, M-Pesa) for a permit, from the method's repository. */
public class MtnHandler {
    public final MethodRepository repository;

    public MtnHandler(MethodRepository repository) {
        this.repository = repository;
    }

    public Maybe<FenvibexAccountEntry> handle(AuthPermit permit) {
        return repository.account(permit).map(json -> new FenvibexAccountEntry(new CardDetails(json.optString("accountId"), null), json.optString("label")));
    }
}
