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

    public DriverSession(AppComponent component, ScreenContext context, Object preferences) {
        this.component = component;
        this.context = context;
        this.preferences = preferences;
    }
}
