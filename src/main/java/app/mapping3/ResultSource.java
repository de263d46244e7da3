package app.mapping3;

import app.results.RequestContext;

/** Builds payment requests and holds the dispatcher that sends them. */
public final class ResultSource {
    /** A payment request: account, context, amount and token. */
    public static final class PaymentRequest {
        public final Object authPermit;
        public final RequestContext context;
        public final Object amount;
        public final String token;

        PaymentRequest(Object authPermit, RequestContext context, Object amount, String token) {
            this.authPermit = authPermit;
            this.context = context;
            this.amount = amount;
            this.token = token;
        }
    }

    public final Object dispatcher;
    /** The card repositories the service request mappers load from, and what payments are built and sent with. */
    public Object refreshRepository;
    public Object prefetchRepository;
    public Object resultRepository;
    public Object detailsFactory;
    public Object paymentRepository;
    public Object endpointSettings;

    public ResultSource(Object dispatcher) {
        this.dispatcher = dispatcher;
    }

    public final PaymentRequest createRequest(Object authPermit, RequestContext context, Object amount, String token) {
        return new PaymentRequest(authPermit, context, amount, token);
    }

    /** The repository a wallet source's loads go to (app.wallet.data.WalletRepository). */
    public Object repository;

    /** The fee of a top-up, if it has one. */
    public final io.reactivex.rxjava3.core.Single loadPaymentInfo(app.wallet.TopUpParams params, app.payment.Money amount, app.payment.model.CardInfo card) {
        return ((app.wallet.data.WalletRepository) repository).loadPaymentInfo(params, amount, card);
    }

    public final io.reactivex.rxjava3.core.Single createPixPayment(app.payment.FormState walletId, app.payment.Currency currency, app.payment.Money amount) {
        return ((app.wallet.data.WalletRepository) repository).createPixPayment(walletId, currency, amount);
    }

    public final io.reactivex.rxjava3.core.Single createFawryPayment(app.payment.FormState walletId, app.payment.Currency currency, app.payment.Money amount) {
        return ((app.wallet.data.WalletRepository) repository).createFawryPayment(walletId, currency, amount);
    }

    /** The fee of a top-up by the amount screen's method, amount and card (null for none), if it has one (none before an amount is entered). */
    public final io.reactivex.rxjava3.core.Single load(topup.TopupArgs args, app.payment.Money amount, card.Card card) {
        if (amount == null) {
            return io.reactivex.rxjava3.core.Single.just(java.util.Optional.empty());
        }
        app.payment.FormState cardId = card == null ? null : new app.payment.FormState(String.valueOf(card.id.value));
        return ((app.wallet.data.WalletRepository) repository).api.client.service.fee(args.topUpType.name(), amount, cardId)
                .map(reply -> reply.has("fee") ? java.util.Optional.of(app.wallet.api.WalletApi.money(reply.getJSONObject("fee"))) : java.util.Optional.empty());
    }
}
