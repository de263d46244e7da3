/*
 * Drives the subscription details screen. start binds the session to the root view with a handler
 * that finishes the activity on the exit action. It then dispatches one GET of
 * driver/subscription, whose JSON body parse turns into a show-info event. parse builds
 * SubscriptionDetails from the current and next renewal objects, startsAt and the optional gap
 * hours, and wraps it with the optional bonuses; stop ends the session.
 */
package app.subscription;

import android.app.Activity;
import android.view.View;

import app.coordinator.ScreenSession;
import app.events.AboutPageEvent;
import app.payment.Currency;
import app.payment.Money;
import app.presenter.ScreenController;
import app.screen.ActionHolder2;
import app.screen.ScreenContext;
import app.state.SubscriptionEvent;
import app.state.SubscriptionInfo;
import app.state.SubscriptionInfoType;
import app.subscriptions.RenewalInfo;
import app.subscriptions.SubscriptionDetails;

import network.ApiClient;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The subscription details (ScreenController type 12) in DriverSubscriptionDetailsActivity: the
 * current and next subscription from the server (GET driver/subscription, JSON); back closes.
 */
public final class SubscriptionScreen {
    public static final String PATH = "driver/subscription";
    public final Activity activity;
    public final ScreenController controller;
    public final ApiClient api;
    public final ScreenSession session;

    public SubscriptionScreen(Activity activity) {
        this.activity = activity;
        this.controller = new ScreenController(new ScreenContext(activity), 12);
        this.api = controller.context.component.getApiClient();
        this.session = new ScreenSession(controller);
    }

    public void start(View root) {
        session.start(root, event -> {
            if (((ActionHolder2) event).type == AboutPageEvent.EXIT) {
                activity.finish();
            }
        });
        session.dispatch(api.get(PATH)
                .map(body -> new SubscriptionEvent(SubscriptionInfoType.SHOW_SUBSCRIPTION_INFO, parse(body)))
                .toObservable());
    }

    static SubscriptionInfo parse(String body) throws JSONException {
        JSONObject json = new JSONObject(body);
        // A missing "startsAt" becomes 0 through optLong, while missing gap hours or bonuses stay
        // null. A present but non-integer value makes getInt throw JSONException.
        SubscriptionDetails details = new SubscriptionDetails(renewal(json.optJSONObject("current")), renewal(json.optJSONObject("next")),
                json.optLong("startsAt"), json.has("renewalGapHours") ? json.getInt("renewalGapHours") : null);
        return new SubscriptionInfo(details, json.has("currentBonus") ? json.getInt("currentBonus") : null,
                json.has("nextBonus") ? json.getInt("nextBonus") : null);
    }

    private static RenewalInfo renewal(JSONObject json) throws JSONException {
        // An absent "current" or "next" object gives a null RenewalInfo instead of an error.
        if (json == null) {
            return null;
        }
        JSONObject price = json.optJSONObject("price");
        // A missing "duration" reads as 0, and a missing price gives null. A present price must
        // carry both "amount" and "currency", or getLong/getString throw JSONException.
        return new RenewalInfo(json.optLong("duration"), json.has("renewalDate") ? json.getLong("renewalDate") : null,
                price == null ? null : new Money(price.getLong("amount"), Currency.valueOf(price.getString("currency"))));
    }

    public void stop() {
        session.stop();
    }
}
