package flow;

import app.mvp.ActionPair;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.BiFunction;

import mvi.InputEvent;
import mvi.Store;

import security.TlsConfig;

import ui.Presenter;

/**
 * A screen's logic. start() builds the presenter through createComponent(), attaches it to the
 * view, passes the presenter's inputs to onInput() and runs onStart(); dispatch() sends the presenter an action
 * made by eventMapper; finish() stops the inputs and has the navigator close the flow.
 */
public abstract class BaseFlow {
    public final TlsConfig nav;
    public BiFunction<Enum, Object, Object> eventMapper;
    public Presenter component;
    public transitions.Transition transition;
    /** The view the flow runs in (its page). */
    public Object view;
    private Disposable inputs;

    protected BaseFlow(TlsConfig nav) {
        this.nav = nav;
    }

    public abstract Presenter createComponent(Store state);

    public abstract void onInput(InputEvent command);

    public void onStart() {
    }

    public final void start(Store state, Object view) throws Throwable {
        this.view = view;
        component = createComponent(state);
        component.attach(view);
        inputs = component.eventStream().subscribe(input -> onInput((InputEvent) input));
        onStart();
    }

    public final FlowApp app() {
        return nav.app();
    }

    public final void dispatch(Enum command, Object model) {
        try {
            component.handleAction((ActionPair) eventMapper.apply(command, model));
        } catch (RuntimeException e) {
            throw e;
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
    }

    public final void finish() {
        if (inputs != null) {
            inputs.dispose();
        }
        nav.close(this);
    }
}
