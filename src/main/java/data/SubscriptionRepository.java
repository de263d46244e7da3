package data;

import app.payment.FormState;

import io.reactivex.rxjava3.core.Single;

import network.ApiClient;

import binding.BindingCommand;

/** Binds (adds) a card by the token of its form on the app's server (wallet/cards/bind). */
public final class SubscriptionRepository {
    public final ApiClient api;

    public SubscriptionRepository(ApiClient api) {
        this.api = api;
    }

    public Single<BindingCommand> load(FormState card) {
        return CardCalls.call(api, "bind", card).map(BindingCommand::new);
    }
}
