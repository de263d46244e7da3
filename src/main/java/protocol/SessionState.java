/*
 * Holds one order session's mutable state; a new session starts DRIVING with empty details,
 * payment info and options, and with no order id or cost breakdown.
 */
package protocol;

import model.OrderId;

import java.util.ArrayList;
import java.util.List;

/** An order session's current state. */
public final class SessionState {
    public OrderId orderId;
    public OrderStatus status = OrderStatus.DRIVING;
    public OrderDetails details = new OrderDetails();
    public CostBreakdown costBreakdown;
    public PaymentInfo paymentInfo = new PaymentInfo();
    public boolean giveChangeEnabled;
    public List<String> options = new ArrayList<>();
}
