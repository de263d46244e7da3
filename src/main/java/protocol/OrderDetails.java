package protocol;

import app.payment.Money;
import app.payment.PaymentMethod;

import java.util.ArrayList;
import java.util.List;

/** What the server tells the driver about an order's cost and payment. */
public final class OrderDetails {
    public boolean costEditable;
    public CostMode costMode = CostMode.ENABLED;
    public Money fixedCost;
    public TotalVisibility totalVisibility = TotalVisibility.ALWAYS;
    public List<PaymentMethod> paymentMethods = new ArrayList<>();
    public String pickupAddress;
    public String dropOffAddress;
    public List<String> waypoints = new ArrayList<>();
    public Long costAmount;
}
