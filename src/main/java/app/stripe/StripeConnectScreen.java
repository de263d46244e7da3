package app.stripe;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.coordinator.ScreenSession;
import app.events.CaptureEvent;
import app.presenter.ScreenController;
import app.screen.ActionHolder2;
import app.screen.ScreenContext;
import app.state.ToggleEvent;
import app.state.ToggleType;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import network.ApiClient;

import org.json.JSONObject;

/**
 * The Stripe Connect status (ScreenController type 11) in DriverStripeInfoActivity: asks the server
 * whether the driver's Stripe account is connected (GET driver/stripe/status); the Stripe button asks
 * it for the account's link (POST driver/stripe/link) and opens it. Back and "already have" close.
 */
public final class StripeConnectScreen {
    public static final String STATUS = "driver/stripe/status";
    public static final String LINK = "driver/stripe/link";
    public final Activity activity;
    public final ScreenController controller;
    public final ApiClient api;
    public final ScreenSession session;

    public StripeConnectScreen(Activity activity) {
        this.activity = activity;
        this.controller = new ScreenController(new ScreenContext(activity), 11);
        this.api = controller.context.component.getApiClient();
        this.session = new ScreenSession(controller);
    }

    public void start(View root) {
        session.start(root, this::onEvent);
        session.dispatch(request(api.get(STATUS)
                .map(body -> new ToggleEvent(ToggleType.SET_CONNECTED, new JSONObject(body).optBoolean("connected")))));
    }

    void onEvent(Object event) {
        Object type = ((ActionHolder2) event).type;
        if (type == CaptureEvent.GO_TO_STRIPE) {
            session.dispatch(request(api.post(LINK, "{}").map(body -> {
                String url = new JSONObject(body).getString("url");
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                return new ToggleEvent(ToggleType.SHOW_PROGRESS, false);
            })));
        } else if (type == CaptureEvent.EXIT || type == CaptureEvent.CONFIRM_ALREADY_HAVE) {
            activity.finish();
        }
    }

    /** The call behind the progress overlay; a failed call shows the error dialog. */
    private Observable<ToggleEvent> request(Single<ToggleEvent> call) {
        return call.toObservable()
                .onErrorReturnItem(new ToggleEvent(ToggleType.SHOW_ERROR, null))
                .startWithItem(new ToggleEvent(ToggleType.SHOW_PROGRESS, true))
                .concatWith(Observable.just(new ToggleEvent(ToggleType.SHOW_PROGRESS, false)));
    }

    public void stop() {
        session.stop();
    }
}
