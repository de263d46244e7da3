package app.driver;

import app.component.AppComponent;
import app.config.TlsConfig;
import app.context.ScreenContext;
import app.messages.DriverPreferences;
import app.mvp.Presenter;
import app.session.ConnectionState;
import app.session.DriverSession;

import io.reactivex.rxjava3.disposables.Disposable;

public abstract class BasePresenter extends Presenter {
    public final ScreenContext router;
    public final ConnectionState lifecycle = new ConnectionState(this);
    public int viewState = 1;
    public DriverPreferences preferences;

    /** Turns a command and its payload into the message the view gets. */
    public Object commandMapper;
    /** The messages dispatched to the view, oldest first; the view's sink gets each one. */
    public final java.util.List<Object> dispatched = new java.util.ArrayList<>();
    public java.util.function.Consumer<Object> viewSink;

    public abstract void injectDependencies(AppComponent wc);

    public void dispatch(Object command) {
        dispatch(command, null);
    }

    public void dispatch(Object command, Object payload) {
        Object message;
        try {
            message = commandMapper instanceof io.reactivex.rxjava3.functions.BiFunction
                    ? ((io.reactivex.rxjava3.functions.BiFunction) commandMapper).apply(command, payload)
                    : commandMapper instanceof java.util.function.BiFunction
                    ? ((java.util.function.BiFunction) commandMapper).apply(command, payload)
                    : new java.util.AbstractMap.SimpleImmutableEntry<>(command, payload);
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
        dispatched.add(message);
        if (viewSink != null) {
            viewSink.accept(message);
        }
    }

    /** Closes the screen: its subscriptions end and its opener gets no result. */
    public void close() {
        onDestroy();
        app.navigation.ScreenStack.finish(this, null);
    }

    /** An event of the presenter's view. */
    public void handleAction(app.view.ViewEvent event) {
    }

    /** Binds the presenter to the views of container. */
    public app.screen.ScreenView bindView(app.view.ViewContainer container) {
        return new app.screen.ScreenView(container);
    }

    public BasePresenter(TlsConfig screenData) {
        super(screenData);
        DriverSession appComponent = session();
        // This is called before subclass field initializers run. Overrides may only assign fields
        // that have no initializer.
        injectDependencies(appComponent.component);
        this.router = appComponent.context;
        this.preferences = (DriverPreferences) appComponent.preferences;
    }

    /**
     * Every presenter that is not a CaptchaListener counts as a root screen.
     */
    public boolean isRootScreen() {
        return !(this instanceof CaptchaListener);
    }

    @Override
    public void onStart() {
        super.onStart();
        DriverSession current = session();
        Disposable[] disposables = {current.changes.subscribe(change -> this.preferences = (DriverPreferences) current.preferences)};
        subscriptions.addAll(disposables);
        if (isRootScreen()) {
            // Only root screens start the lifecycle, but onDestroy stops it for every presenter.
            this.lifecycle.start();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.lifecycle.stop();
    }
}
