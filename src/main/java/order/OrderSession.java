package order;

import app.core.Session;
import app.payment.Money;
import app.payment.Payment;
import app.payment.PaymentMethod;
import app.payment.PaymentStatus;
import app.card.MoneyMath;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import protocol.CostBreakdown;
import protocol.CostMode;
import protocol.MoneyJson;
import protocol.OrderDetails;
import protocol.OrderInfo;
import protocol.OrderStatus;
import protocol.OrderStore;
import protocol.SessionState;
import protocol.TotalVisibility;

/**
 * The driver's session of one order: its store (state, tariff, discount) and the state the
 * server last sent about the trip (current).
 */
public class OrderSession implements Session {
    public final Object store;
    /** The trip state the server last sent (messages.SessionState), or null. */
    public Object current;
    public String phone;
    /** The rider's name, when the server gives it. */
    public String name;

    public OrderSession(OrderStore store) {
        this.store = store;
    }

    @Override
    public String getPhone() {
        return phone;
    }

    public SessionState state() {
        return ((OrderStore) store).state;
    }

    public OrderInfo orderInfo() {
        return ((OrderStore) store).orderInfo;
    }

    public OrderStatus status() {
        return state().status;
    }

    /** The cost from the details: a fixed cost, else the tariff's base amount in the currency. */
    public CostBreakdown computeCostBreakdown(OrderDetails details, OrderStore.Tariff tariff, app.payment.Currency currency) {
        CostBreakdown breakdown = new CostBreakdown();
        if (details.fixedCost != null) {
            breakdown.baseCost = details.fixedCost;
        } else if (tariff != null) {
            breakdown.baseCost = new Money(tariff.baseAmount, currency);
        }
        breakdown.total = breakdown.baseCost;
        return breakdown;
    }

    public ArrayList<Payment> paymentList() {
        ArrayList<Payment> out = new ArrayList<>();
        for (Object o : state().paymentInfo.payments) out.add((Payment) o);
        return out;
    }

    /** The sum of the PAID payments, or null when none is paid. */
    public Money paidAmount() {
        Money sum = null;
        for (Payment payment : paymentList()) {
            if (payment.paymentStatus == PaymentStatus.PAID) sum = MoneyMath.add(sum, payment.money);
        }
        return sum;
    }

    /** What the receipt shows as paid, or null without a paid payment. */
    public Money receiptCost() {
        return paidAmount();
    }

    public List<String> orderExtras() {
        return orderInfo().extras;
    }

    /** The status a server answer carries, or null when it has none. */
    public static OrderStatus statusOf(String body) {
        try {
            JSONObject json = new JSONObject(body);
            return json.has("status") ? OrderStatus.valueOf(json.getString("status")) : null;
        } catch (Exception e) {
            return null;
        }
    }

    /** Applies a server answer about this order (status, payments, cost) and returns the state. */
    public SessionState apply(String body) {
        SessionState state = state();
        JSONObject json;
        try {
            json = new JSONObject(body);
        } catch (Exception e) {
            return state;
        }
        OrderStatus status = statusOf(body);
        if (status != null) state.status = status;
        JSONArray payments = json.optJSONArray("payments");
        if (payments != null) {
            state.paymentInfo.payments.clear();
            for (int i = 0; i < payments.length(); i++) {
                JSONObject item = payments.optJSONObject(i);
                Payment payment = new Payment();
                payment.method = PaymentMethod.valueOf(item.optString("method", "CASH"));
                payment.money = MoneyJson.parse(item.optJSONObject("amount"));
                payment.paymentStatus = PaymentStatus.valueOf(item.optString("status", "PROCESSING"));
                state.paymentInfo.payments.add(payment);
            }
        }
        JSONObject total = json.optJSONObject("total");
        if (total != null && state.costBreakdown != null) state.costBreakdown.total = MoneyJson.parse(total);
        return state;
    }

    /**
     * The session of an order as the server lists it (driver/orders): its payment methods, whether
     * its cost is editable, its cost fields (OrderDetails), its cost and the rider's phone and name,
     * then its status and payments as apply reads them.
     */
    public static OrderSession of(String orderId, JSONObject item) {
        OrderStore store = new OrderStore();
        store.state.orderId = new model.OrderId(orderId);
        JSONArray methods = item.optJSONArray("paymentMethods");
        for (int i = 0; methods != null && i < methods.length(); i++) {
            store.state.details.paymentMethods.add(PaymentMethod.valueOf(methods.optString(i)));
        }
        store.orderInfo.paymentMethods = store.state.details.paymentMethods;
        OrderDetails details = store.state.details;
        details.costEditable = item.optBoolean("costEditable");
        details.costMode = CostMode.valueOf(item.optString("costMode", details.costMode.name()));
        details.fixedCost = MoneyJson.parse(item.optJSONObject("fixedCost"));
        details.totalVisibility = TotalVisibility.valueOf(item.optString("totalVisibility", details.totalVisibility.name()));
        details.pickupAddress = item.optString("pickupAddress", null);
        details.dropOffAddress = item.optString("dropOffAddress", null);
        JSONArray waypoints = item.optJSONArray("waypoints");
        for (int i = 0; waypoints != null && i < waypoints.length(); i++) details.waypoints.add(waypoints.optString(i));
        details.costAmount = item.has("costAmount") ? item.optLong("costAmount") : null;
        JSONObject cost = item.optJSONObject("cost");
        if (cost != null) {
            store.state.costBreakdown = new CostBreakdown();
            store.state.costBreakdown.baseCost = MoneyJson.parse(cost);
            store.state.costBreakdown.total = store.state.costBreakdown.baseCost;
        }
        OrderSession session = new OrderSession(store);
        // A fixed-cost order costs its fixed cost; one without a cost yet starts from its details.
        if (details.fixedCost != null || cost == null) store.state.costBreakdown = session.computeCostBreakdown(details, null, null);
        session.phone = item.optString("phone", null);
        session.name = item.optString("riderName", null);
        session.apply(item.toString());
        return session;
    }

    /** The rider to contact: the name and phone the server gave. */
    public model.ContactInfo getContact() {
        return phone == null && name == null ? null : new model.ContactInfo(name, phone);
    }
}
