package coordinator;

import app.icons.IconResolver;

import appservices.Services;

import hosting.ScreenHost;
import hosting.ScreenState;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

import properties.PropertyModel;
import properties.PropertyOwner;

import texts.Strings;

/**
 * Base of a screen's coordinator: its model (made at construction), the states it applies to it,
 * and the user's events (userEvents, with the coordinator's own events).
 */
public abstract class BaseCoordinator implements PropertyOwner {
    public final ScreenHost host;
    public final int kind;
    public final Services services;
    public final IconResolver iconResolver = new IconResolver();
    public final PropertyModel model;
    /** Events the coordinator sends itself (delayed steps). */
    public final PublishSubject<Object> events = PublishSubject.create();

    protected BaseCoordinator(ScreenHost host, int kind) {
        this.host = host;
        this.kind = kind;
        this.services = host.services;
        this.model = createModel();
    }

    public abstract Observable userEvents();

    public abstract PropertyModel createModel();

    public abstract void applyState(ScreenState state);

    public Strings strings() {
        return services.strings();
    }

    /** Binds the model to the screen's view; the user's events then come out of the stream. */
    public Observable attach(Object view) {
        model.bind(view);
        return Observable.merge(userEvents(), events);
    }
}
