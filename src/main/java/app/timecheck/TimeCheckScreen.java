/*
 * Lets the driver compare the device clock with the server's. start binds the session and
 * dispatches the device's time-setting mode, raw zone offset and formatted current time, then
 * calls verify. verify fetches the server time and dispatches it between loading events; a
 * VERIFY_TIME event runs it again. OPEN_TIME_SETTINGS is passed to the controller as a settings
 * action.
 */
package app.timecheck;

import android.app.Activity;
import android.provider.Settings;
import android.view.View;

import app.coordinator.ScreenSession;
import app.events.TimeEvent;
import app.presenter.ScreenController;
import app.screen.ActionHolder2;
import app.screen.ScreenContext;
import app.state.DisplayMode;
import app.state.SettingsActionType;
import app.state.SettingsEvent;
import app.state.TimeZoneInfo;

import io.reactivex.rxjava3.core.Observable;

import java.text.DateFormat;
import java.util.TimeZone;

import network.ApiClient;

import org.json.JSONObject;

/**
 * The device/server time check (ScreenController type 13) in DriverSyncTimeActivity: how the device
 * sets its clock, the device's time in its zone, and the server's time (GET time, {"time": ms});
 * verify asks the server again, the settings button opens the date and time settings.
 */
public final class TimeCheckScreen {
    public static final String TIME = "time";
    public final Activity activity;
    public final ScreenController controller;
    public final ApiClient api;
    public final ScreenSession session;

    public TimeCheckScreen(Activity activity) {
        this.activity = activity;
        this.controller = new ScreenController(new ScreenContext(activity), 13);
        this.api = controller.context.component.getApiClient();
        this.session = new ScreenSession(controller);
    }

    public void start(View root) {
        session.start(root, this::onEvent);
        long now = System.currentTimeMillis();
        // AUTO_TIME is 1 when the device takes its time from the network; if the setting is
        // absent, the default 0 shows as manual.
        boolean automatic = Settings.Global.getInt(activity.getContentResolver(), Settings.Global.AUTO_TIME, 0) == 1;
        DateFormat format = controller.appContext.dateFormats().timeZoneFormat;
        // The zone info pairs getRawOffset, in ms without daylight saving, with the same now that
        // the formatted device time uses.
        session.dispatch(Observable.just(
                new SettingsEvent(SettingsActionType.SET_DISPLAY_MODE, automatic ? DisplayMode.AUTOMATIC : DisplayMode.MANUAL),
                new SettingsEvent(SettingsActionType.SET_TIME_ZONE, new TimeZoneInfo(TimeZone.getDefault().getRawOffset(), now)),
                new SettingsEvent(SettingsActionType.SET_DEVICE_TIME, format.format(now))));
        verify();
    }

    void verify() {
        DateFormat format = controller.appContext.dateFormats().timeZoneFormat;
        // startWithItem emits SHOW_LOADING true first. Then comes the formatted server time, or
        // SET_SERVER_TIME null on any network or JSON failure. concatWith finally emits
        // SHOW_LOADING false, so loading clears on success and failure alike.
        session.dispatch(api.get(TIME)
                .map(body -> new SettingsEvent(SettingsActionType.SET_SERVER_TIME, format.format(new JSONObject(body).getLong("time"))))
                .toObservable()
                .onErrorReturnItem(new SettingsEvent(SettingsActionType.SET_SERVER_TIME, null))
                .startWithItem(new SettingsEvent(SettingsActionType.SHOW_LOADING, true))
                .concatWith(Observable.just(new SettingsEvent(SettingsActionType.SHOW_LOADING, false))));
    }

    void onEvent(Object event) {
        // Events of any other type are ignored.
        Object type = ((ActionHolder2) event).type;
        if (type == TimeEvent.VERIFY_TIME) {
            verify();
        } else if (type == TimeEvent.OPEN_TIME_SETTINGS) {
            controller.handleAction(new SettingsEvent(SettingsActionType.OPEN_TIME_SETTINGS, null));
        }
    }

    public void stop() {
        session.stop();
    }
}
