/*
 * Takes an add-payment-account response and routes its payment account through one of three
 * PaymentService routers chosen by kind: 0 uses the remover, 1 the linker, and any other value the
 * updater. The router's result is cast to the matching result type, so a router that returns
 * something else fails with ClassCastException when apply runs.
 */
package app.dns;

import api.messages.ApiAddPaymentAccountResponse;

import app.linking.LinkResult;
import app.removal.RemovalResult;
import app.update.UpdateResult;

import io.reactivex.rxjava3.functions.Function;

public final class ProviderSelector implements Function {
    public final PaymentService service;

    public final int kind;

    public ProviderSelector(PaymentService paymentService, int kind) {
        this.kind = kind;
        this.service = paymentService;
    }

    @Override
    public final Object apply(Object obj) {
        // The routers are read from the service on every call, not captured when this function is
        // built.
        switch (this.kind) {
            case 0:
                ApiAddPaymentAccountResponse removalResponse = (ApiAddPaymentAccountResponse) obj;
                // Even the removal case expects an ApiAddPaymentAccountResponse; any other input
                // type throws ClassCastException here.
                RemovalResult removalResult = (RemovalResult) this.service.accountRemover.route(removalResponse.paymentAccount);
                return removalResult;
            case 1:
                ApiAddPaymentAccountResponse linkResponse = (ApiAddPaymentAccountResponse) obj;
                LinkResult linkResult = (LinkResult) this.service.accountLinker.route(linkResponse.paymentAccount);
                return linkResult;
            default:
                ApiAddPaymentAccountResponse updateResponse = (ApiAddPaymentAccountResponse) obj;
                // Every kind other than 0 and 1 lands here, so an unexpected kind performs an
                // update.
                UpdateResult updateResult = (UpdateResult) this.service.accountUpdater.route(updateResponse.paymentAccount);
                return updateResult;
        }
    }
}
