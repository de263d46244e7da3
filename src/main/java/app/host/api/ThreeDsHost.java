package app.host.api;

import app.messages.PaymentConfirmRequest;

import io.reactivex.rxjava3.core.Completable;

/** The host that confirms a payment after its card check. */
public interface ThreeDsHost {
    Completable confirmPayment(PaymentConfirmRequest request);
}
