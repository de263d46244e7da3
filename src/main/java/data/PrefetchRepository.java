package data;

import app.payment.FormState;

import io.reactivex.rxjava3.core.Single;

import network.ApiClient;

import verification.VerificationCommand;

/** Verifies a card (its 3-D Secure check) on the app's server (wallet/cards/verify). */
public final class PrefetchRepository {
    public final ApiClient api;

    public PrefetchRepository(ApiClient api) {
        this.api = api;
    }

    public Single<VerificationCommand> load(FormState card) {
        return CardCalls.call(api, "verify", card).map(VerificationCommand::new);
    }
}
