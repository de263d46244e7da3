package app.presentation;

import app.components.Component;
import app.config.TlsConfig;
import app.ui.ScreenScope;
import app.ui.UiEvent;

import io.reactivex.rxjava3.subjects.CompletableSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * Base of the presenters whose screen gets view actions (an action and its payload) and sends
 * back UI events. The screen's component is made once, on the first accept.
 */
public abstract class BasePresenter {
    public final TlsConfig config;
    /** What the system back key does on this screen. */
    public Object callback;
    /** The posted view actions, each as {action, payload}. */
    public final PublishSubject<Object[]> actions = PublishSubject.create();
    /** Completes when the screen closes. */
    public final CompletableSubject closed = CompletableSubject.create();
    public Component component;

    protected BasePresenter(TlsConfig config) {
        this.config = config;
    }

    /** An event from the view. */
    public void onEvent(UiEvent event) {
    }

    /** The view is ready for actions: builds the screen's component the first time. */
    public void accept() {
        if (component == null) {
            component = provideComponent(new ScreenScope(config));
        }
    }

    public abstract Component provideComponent(ScreenScope scope);

    public final void postAction(Enum action, Object payload) {
        actions.onNext(new Object[]{action, payload});
    }

    public final void close() {
        closed.onComplete();
    }
}
