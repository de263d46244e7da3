package app.messages;

import app.payment.FormState;

/** Asks the server for the state of an order after its card check. */
public final class PaymentConfirmRequest {
    public FormState orderId;
}
