package app.presenter;

import app.events.ScreenArgs;
import app.events.ViewEvent;
import app.implementors.Implementor;
import app.router.ScreenHost;
import app.state.ConnectionHolder;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.Optional;
import java.util.function.BiConsumer;

/**
 * Base of the presenters that run in a ScreenHost: the view gets commands with their data, the
 * presenter gets the view's events; subscriptions made while started go into disposables.
 */
public abstract class Presenter {
    public final ScreenHost host;
    public final CompositeDisposable disposables = new CompositeDisposable();
    /** Builds the screen's state (set by each presenter). */
    public Object stateFactory;
    public Implementor implementor;
    private BiConsumer<Object, Object> view;

    protected Presenter(ScreenHost host) {
        this.host = host;
    }

    public ConnectionHolder connectionHolder() {
        return host.connection;
    }

    /** Sets up the dependencies from the graph, then starts with the view attached. */
    public final void attach(BiConsumer<Object, Object> view) {
        this.view = view;
        implementor = initDependencies(host.args);
        onStart();
    }

    public final void detach() {
        disposables.clear();
        view = null;
    }

    public abstract Implementor initDependencies(ScreenArgs args);

    public abstract void onEvent(ViewEvent event);

    public void onStart() {
    }

    /** The entry the screen was opened on, if any. */
    public Optional initialSelection() {
        ScreenArgs args = implementor != null ? implementor.args() : null;
        return Optional.ofNullable(args != null ? args.selection : null);
    }

    /** A command without data. */
    public void post(Object command) {
        postWithData(command, null);
    }

    public void postWithData(Object command, Object data) {
        BiConsumer<Object, Object> view = this.view;
        if (view != null) {
            view.accept(command, data);
        }
    }
}
