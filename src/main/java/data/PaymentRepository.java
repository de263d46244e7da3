package data;

import app.dns.PaymentServiceBuilder;

/** Where payments are submitted: the payment service. */
public final class PaymentRepository {
    public final PaymentServiceBuilder paymentService;

    public PaymentRepository(PaymentServiceBuilder paymentService) {
        this.paymentService = paymentService;
    }
}
