package app.session;

import app.component.AppComponent;
import app.context.ScreenContext;

import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * The session the driver presenters run in: the graph they take their dependencies from, the
 * screen context, the driver's preferences, and its changes.
 */
public class DriverSession {
    public final AppComponent component;
    public final ScreenContext context;
    public Object preferences;
    /** The device's details (app.messages.DeviceInfo), e.g. its own phone numbers. */
    public Object deviceInfo = new app.messages.DeviceInfo();
    /** Emits when the session changes; the presenters re-read it then. */
    public final PublishSubject<Object> changes = PublishSubject.create();
    /** The driver's preorder settings, the update of them that runs (its task and subscription). */
    public Object preorderSettings = new app.messages.PreorderSettings();
    public io.reactivex.rxjava3.core.Completable preorderSettingsTask;
    public io.reactivex.rxjava3.disposables.Disposable preorderSettingsUpdate;

    /** Sends the settings to the app's server (POST driver/preorder-settings); once it took them they are the session's and its changes emit. */
    public io.reactivex.rxjava3.core.Completable updatePreorderSettings(app.messages.PreorderSettings settings) {
        String body = "{\"enabledWhenOffline\":" + Boolean.TRUE.equals(settings.enabledWhenOffline) + "}";
        return component.getApiClient().post("driver/preorder-settings", body)
                .doOnSuccess(reply -> {
                    this.preorderSettings = settings;
                    changes.onNext(app.signal.Signal.INSTANCE);
                })
                .ignoreElement();
    }

    public DriverSession(AppComponent component, ScreenContext context, Object preferences) {
        this.component = component;
        this.context = context;
        this.preferences = preferences;
    }
}
