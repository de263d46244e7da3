package protocol;

import app.payment.PaymentMethod;

import java.util.List;

/** The order as booked: its extra details (JSON text), accepted methods and tip percent. */
public final class OrderInfo {
    public String extraDetailsJson;
    public List<PaymentMethod> paymentMethods;
    public double tipsPercent;
    public List<String> extras;
}
