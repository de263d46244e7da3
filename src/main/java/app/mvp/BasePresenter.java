package app.mvp;

import app.core.TlsConfig;
import app.host.HostActivity;
import app.mvp.core.BusEvent;
import app.mvp.core.ViewContainer;
import app.ui.ViewBinder;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.subjects.CompletableSubject;

import logging.LogFactory;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.function.BiFunction;

/**
 * Base of the wallet screens' presenters: the host they run in, what they render to the view (an
 * event built by eventFactory from an action and its data) and their closing.
 */
public abstract class BasePresenter {
    public final TlsConfig tlsConfig;
    /** Builds the view event for render(action, data). */
    public BiFunction eventFactory;
    /** The rendered view events, in order. */
    public final PublishSubject viewEvents = PublishSubject.create();
    /** Completes when the screen closes; whoever opened it then reads its result. */
    public final CompletableSubject closed = CompletableSubject.create();
    /** The presenter's subscriptions, ended when it closes. */
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final LogFactory logger = LogFactory.forClass(getClass());

    protected BasePresenter(TlsConfig tlsConfig) {
        this.tlsConfig = tlsConfig;
    }

    public HostActivity getHost() {
        return tlsConfig.host;
    }

    /** Called when the screen starts; subclasses render their first state after this. */
    public void onStart() {
    }

    /** An event from the view; a typed view action (mvi.Action) goes to onAction. */
    public void onEvent(BusEvent event) {
        if (event instanceof mvi.Action) {
            onAction((mvi.Action) event);
        }
    }

    public final void render(Enum action, Object data) {
        viewEvents.onNext(eventFactory.apply(action, data));
    }

    /** Renders an action that carries no data. */
    public final void trigger(Enum action) {
        render(action, null);
    }

    public final void close() {
        disposables.dispose();
        closed.onComplete();
    }

    /** Builds the screen's views in the container: by default the view state createState makes there. */
    public ViewBinder createPresenter(ViewContainer container) {
        state = createState(new mvi.StateContext(container));
        return state.binder;
    }

    /** Shows the screen in the container: its views' events reach onEvent. */
    public final ViewBinder attach(ViewContainer container) {
        ViewBinder binder = createPresenter(container);
        disposables.add(binder.events.subscribe(event -> onEvent((BusEvent) event)));
        return binder;
    }

    /** The screen's fixed configuration. */
    public ui.ScreenConfig screenConfig;
    /** How the screen comes in. */
    public transitions.Transition transition;
    /** The view state the screen's views were built in (createState). */
    public common.ViewState state;

    /** The screen's view state in the context: its views and its result. */
    public common.ViewState createState(mvi.StateContext parentContext) {
        throw new UnsupportedOperationException(getClass().getName() + " makes no view state");
    }

    /** A typed action from the view. */
    public void onAction(mvi.Action action) {
    }

    /** Sends the view an action with its value, as {action, value}. */
    public final void updateView(Enum action, Object value) {
        viewEvents.onNext(new Object[]{action, value});
    }

    public final void signalView(Enum action) {
        updateView(action, null);
    }
}
