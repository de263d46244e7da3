package base;

import android.view.View;

import app.binding.ViewModel;
import app.context.AppContext;
import app.events.ViewEvent;
import app.icons.IconResolver;
import app.properties.DialogHost;
import app.screen.ActionHolder2;
import app.screen.ScreenContext;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Optional;

import transitions.Transition;

/**
 * Base of a screen presenter whose model is made at construction (binding) and bound later to the
 * screen's view (attach); its formats and texts come from deps, the screen's state comes in
 * through handleEvent.
 */
public abstract class BaseCoordinator extends app.coordinator.BaseCoordinator {
    public final AppContext deps;
    public final IconResolver icons = iconResolver;
    public final ViewModel binding;
    public final CompositeDisposable tracked = new CompositeDisposable();
    /** How the screen slides out on back; null keeps the navigator's default. */
    public Transition backTransition;
    /** The screen's result stream, read when the screen closes (SwitchMapper 5). */
    public Object updates;

    protected BaseCoordinator(ScreenContext context, int kind) {
        super(context, kind);
        this.deps = context.appContext;
        this.binding = createViewModel();
    }

    public abstract Observable eventStream();

    public abstract void handleEvent(ViewEvent event);

    @Override
    public Observable viewEvents() {
        return eventStream();
    }

    @Override
    public void handleAction(ActionHolder2 action) {
        handleEvent(new ViewEvent((Enum) action.type, action.payload));
    }

    /** Binds the model made at construction to the view; the user's events come out of the stream. */
    public Observable<Object> attach(Object view) {
        viewModel = binding;
        ((binding.ScreenBinding) binding).bind(view);
        return Observable.merge(viewEvents(), extraEvents());
    }

    @Override
    public Observable<Object> start(View root) {
        return attach(root);
    }

    /** The formats of the screen. */
    public AppContext getFormatter() {
        return settings();
    }

    /** Keeps a running task until the screen closes. */
    public void track(Disposable task) {
        tracked.add(task);
    }

    public void detach() {
        tracked.clear();
    }

    /** The screen's dialogs, when its model has them. */
    public Optional<DialogHost> dialogRequestsOptional() {
        return binding instanceof binding.ScreenBinding ? Optional.ofNullable(((binding.ScreenBinding) binding).dialogRequests) : Optional.empty();
    }
}
