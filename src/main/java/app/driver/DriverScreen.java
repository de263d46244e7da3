package app.driver;

import app.config.TlsConfig;
import app.state.AppState;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.BiFunction;

import java.util.ArrayList;
import java.util.List;

import transitions.Transition;

/**
 * A screen the driver navigation builds (TransitionFactory): the session it runs in, how it comes
 * in, whether the driver may dismiss it, the mapper that turns its commands into the messages its
 * page shows, and the subscriptions it holds until closed.
 */
public abstract class DriverScreen {
    /** The app state the screens read, one per process. */
    private static final AppState APP_STATE = new AppState();

    public final TlsConfig context;
    public Transition transition;
    public boolean cancelable = true;
    public Object mapper;
    public final CompositeDisposable disposables = new CompositeDisposable();
    /** The messages posted for the page, oldest first; the last is what it shows. */
    public final List<Object> messages = new ArrayList<>();

    protected DriverScreen(TlsConfig context) {
        this.context = context;
    }

    public AppState appState() {
        return APP_STATE;
    }

    /** Posts a command with its payload, as the message the mapper builds for it. */
    public void post(Object command, Object payload) {
        try {
            messages.add(mapper instanceof BiFunction ? ((BiFunction) mapper).apply(command, payload)
                    : mapper instanceof java.util.function.BiFunction ? ((java.util.function.BiFunction) mapper).apply(command, payload)
                    : payload);
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
    }

    public void close() {
        disposables.clear();
    }
}
