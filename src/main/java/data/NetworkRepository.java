package data;

import app.payment.FormState;

import io.reactivex.rxjava3.core.Single;

import network.ApiClient;

import selection.SelectionCommand;

/** Selects a saved card as the one to pay with on the app's server (wallet/cards/select). */
public final class NetworkRepository {
    public final ApiClient api;

    public NetworkRepository(ApiClient api) {
        this.api = api;
    }

    public Single<SelectionCommand> load(FormState card) {
        return CardCalls.call(api, "select", card).map(SelectionCommand::new);
    }
}
