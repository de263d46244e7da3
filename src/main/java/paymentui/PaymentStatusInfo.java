package paymentui;

import app.payment.Payment;

import protocol.OrderStatus;

/** The last payment recorded (or null) with the order's status. */
public final class PaymentStatusInfo {
    public final Payment lastPayment;
    public final OrderStatus status;

    public PaymentStatusInfo(Payment lastPayment, OrderStatus status) {
        this.lastPayment = lastPayment;
        this.status = status;
    }
}
