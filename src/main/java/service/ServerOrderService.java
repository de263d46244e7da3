package service;

import app.messages.Order;
import app.messages.OrderStage;
import app.messages.OrderState;
import app.payment.FormState;
import app.payment.ProfileRecord;
import app.trip.OrderTrip;

import bus.OrderEventBus;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import network.ApiClient;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The driver's orders on the app's server: a load asks GET driver/orders (all) or
 * driver/orders/new (the new and changed ones); each order keeps one OrderTrip, updated in place,
 * and goes out on the session's order bus. Both calls answer with the orders held.
 */
public final class ServerOrderService implements OrderService {
    public final ApiClient api;
    public final OrderEventBus bus;
    private final Map<String, OrderTrip> orders = new LinkedHashMap<>();

    public ServerOrderService(ApiClient api, OrderEventBus bus) {
        this.api = api;
        this.bus = bus;
    }

    @Override
    public Single load(OrderQuery query) {
        return api.get(query.all ? "driver/orders" : "driver/orders/new").map(this::store);
    }

    @Override
    public Single update(OrderTrip trip) {
        synchronized (orders) {
            orders.put(trip.getId().value, trip);
            return Single.just(new ArrayList<>(orders.values()));
        }
    }

    /**
     * An order as the server lists it: its id, stage (ASSIGNED when none), address, whether the
     * rider may be called, the rider's preferences (sharing while active, contact, whether the
     * cancellation fee and the stage's discount are shown) with its quote, its cancellation fee,
     * its trip summary and the reasons to cancel it.
     */
    public static OrderState orderState(JSONObject item) throws org.json.JSONException {
        OrderState state = new OrderState();
        state.order = new Order();
        state.order.id = new FormState(item.getString("id"));
        state.order.stage = OrderStage.valueOf(item.optString("stage", "ASSIGNED"));
        state.order.address = item.optString("address", null);
        state.order.callAllowed = item.optBoolean("callAllowed");
        JSONObject preferences = item.optJSONObject("preferences");
        // An order before the ride is read with its quote's rules (contact, sharing): one listed
        // without preferences has their defaults.
        if (preferences == null && app.rules.TripStages.activeStages.contains(state.order.stage)) {
            preferences = new JSONObject();
        }
        if (preferences != null) {
            state.order.preferences = new app.messages.QuoteRequest();
            state.order.preferences.shareWhileActive = preferences.optBoolean("shareWhileActive");
            state.order.preferences.contactAllowed = preferences.optBoolean("contactAllowed", true);
            state.order.preferences.cancellationFeeShown = preferences.optBoolean("cancellationFeeShown");
            state.order.preferences.showStageDiscount = preferences.optBoolean("showStageDiscount");
            // The quote: its amount (minor units, in the order's currency) and time range (ms, zone id).
            state.order.preferences.amount = preferences.optLong("amount");
            state.order.preferences.rangeStart = preferences.has("rangeStart") ? preferences.getLong("rangeStart") : null;
            state.order.preferences.rangeEnd = preferences.has("rangeEnd") ? preferences.getLong("rangeEnd") : null;
            state.order.preferences.rangeZone = preferences.optString("rangeZone", null);
        }
        JSONObject summary = item.optJSONObject("summary");
        if (summary != null || item.has("cancellationFee")) {
            state.order.summary = new app.messages.TripSummary();
            state.order.summary.cancellationFee = protocol.MoneyJson.parse(item.optJSONObject("cancellationFee"));
        }
        if (summary != null) {
            // The trip's summary: its duration (ms), distance (m), money {amount, currency} and fees.
            app.messages.TripSummary trip = state.order.summary;
            trip.time = summary.has("time") ? summary.getLong("time") : null;
            trip.distance = summary.optLong("distance");
            trip.extraCost = protocol.MoneyJson.parse(summary.optJSONObject("extraCost"));
            trip.tips = protocol.MoneyJson.parse(summary.optJSONObject("tips"));
            trip.couponDiscount = protocol.MoneyJson.parse(summary.optJSONObject("couponDiscount"));
            trip.surcharge = protocol.MoneyJson.parse(summary.optJSONObject("surcharge"));
            trip.bonusAmount = protocol.MoneyJson.parse(summary.optJSONObject("bonusAmount"));
            JSONArray fees = summary.optJSONArray("appliedFees");
            if (fees != null) {
                trip.appliedFees = new ArrayList();
                for (int i = 0; i < fees.length(); i++) {
                    JSONObject line = fees.getJSONObject(i);
                    app.messages.TripFee fee = new app.messages.TripFee();
                    fee.kind = model.FeeKind.valueOf(line.getString("kind"));
                    fee.amount = protocol.MoneyJson.parse(line.optJSONObject("amount"));
                    fee.name = line.optString("name", null);
                    fee.percent = line.has("percent") ? new model.Percent(line.getDouble("percent")) : null;
                    trip.appliedFees.add(fee);
                }
            }
        }
        JSONArray reasons = item.optJSONArray("cancelReasons");
        if (reasons != null) {
            state.order.cancelReasons = new ArrayList();
            for (int i = 0; i < reasons.length(); i++) {
                JSONObject reason = reasons.getJSONObject(i);
                state.order.cancelReasons.add(new app.order.CancelReason(reason.optString("id", null), reason.getString("text")));
            }
        }
        return state;
    }

    private static app.messages.StageEvent stageEvent(JSONObject json) throws org.json.JSONException {
        app.messages.StageEvent event = new app.messages.StageEvent();
        event.stage = OrderStage.valueOf(json.getString("stage"));
        event.time = json.optLong("time");
        event.fare = protocol.MoneyJson.parse(json.optJSONObject("fare"));
        event.discount = protocol.MoneyJson.parse(json.optJSONObject("discount"));
        return event;
    }

    private List<OrderTrip> store(String body) throws Exception {
        JSONArray items = new JSONArray(body);
        List<OrderTrip> changed = new ArrayList<>();
        List<OrderTrip> held;
        synchronized (orders) {
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                OrderState state = orderState(item);
                state.order.timeline = new app.messages.Timeline();
                if (item.has("scheduledAt")) {
                    state.order.timeline.timestamp = item.getLong("scheduledAt");
                }
                // The stages it went through (stages [{stage, time, fare, discount}]). An order in a
                // stage whose fare is asked about (TripStages.fareStages) has that stage's event and
                // preferences, as the trip reads them, even when the server lists none; the server's
                // own event of it, listed later, is the one read.
                state.order.timeline.stages = new ArrayList();
                if (app.rules.TripStages.fareStages.contains(state.order.stage)) {
                    app.messages.StageEvent current = new app.messages.StageEvent();
                    current.stage = state.order.stage;
                    state.order.timeline.stages.add(current);
                    if (state.order.preferences == null) state.order.preferences = new app.messages.QuoteRequest();
                }
                JSONArray stages = item.optJSONArray("stages");
                for (int j = 0; stages != null && j < stages.length(); j++) {
                    state.order.timeline.stages.add(stageEvent(stages.getJSONObject(j)));
                }
                JSONArray points = item.optJSONArray("locations");
                JSONArray waypoints = item.optJSONArray("waypoints");
                if (points != null) {
                    state.order.locations = new ArrayList();
                    for (int j = 0; j < points.length(); j++) {
                        JSONObject point = points.getJSONObject(j);
                        ProfileRecord location = new ProfileRecord();
                        location.latitude = point.getDouble("lat");
                        location.longitude = point.getDouble("lng");
                        // The stops between are the waypoints, the last location the drop-off.
                        location.address = j == points.length() - 1 ? item.optString("dropOffAddress", null)
                                : j > 0 && waypoints != null ? waypoints.optString(j - 1, null) : null;
                        state.order.locations.add(location);
                    }
                }
                OrderTrip trip = orders.get(state.order.id.value);
                if (trip == null) {
                    trip = new OrderTrip(new app.time.TimeSyncer(), state);
                    orders.put(state.order.id.value, trip);
                } else {
                    trip.update(state);
                }
                // An order with its payment status carries the session its payment screen reads.
                if (item.has("status")) {
                    trip.session = order.OrderSession.of(state.order.id.value, item);
                    state.order.timeline.payments = ((order.OrderSession) trip.session).paymentList();
                }
                changed.add(trip);
            }
            held = new ArrayList<>(orders.values());
        }
        for (OrderTrip trip : changed) {
            bus.orderUpdates().onNext(trip);
        }
        return held;
    }
}
