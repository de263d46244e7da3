/*
 * Posts the card's id to wallet/cards/confirm through CardCalls.call and wraps the card parsed
 * from the reply in a ConfirmationCommand; request or parse errors reach the subscriber.
 */
package data;

import app.payment.FormState;

import io.reactivex.rxjava3.core.Single;

import network.ApiClient;

import confirmation.ConfirmationCommand;

/** Confirms a card's verification on the app's server (wallet/cards/confirm). */
public final class ResultRepository {
    public final ApiClient api;

    public ResultRepository(ApiClient api) {
        this.api = api;
    }

    public Single<ConfirmationCommand> load(FormState card) {
        return CardCalls.call(api, "confirm", card).map(ConfirmationCommand::new);
    }
}
