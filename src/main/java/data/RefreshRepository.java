/*
 * Posts the card's id to wallet/cards/activate through CardCalls.call and wraps the card parsed
 * from the reply in an ActivationCommand; request or parse errors reach the subscriber.
 */
package data;

import app.payment.FormState;

import io.reactivex.rxjava3.core.Single;

import network.ApiClient;

import activation.ActivationCommand;

/** Activates a verified card on the app's server (wallet/cards/activate). */
public final class RefreshRepository {
    public final ApiClient api;

    public RefreshRepository(ApiClient api) {
        this.api = api;
    }

    public Single<ActivationCommand> load(FormState card) {
        return CardCalls.call(api, "activate", card).map(ActivationCommand::new);
    }
}
