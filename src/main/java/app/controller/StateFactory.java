/*
 * Adds to Request a per-screen map of flags, a transition and subscriptions; close() first marks
 * the request closed, then disposes the subscriptions.
 */
package app.controller;

import app.core.Controller;
import app.flow.TransitionType;
import app.rx.Sink;
import app.screen.ScreenFlag;
import app.ui.Event;
import app.ui.ViewParent;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.EnumMap;

/** A presenter of one screen: the flags it shows, its transition and its subscriptions. */
public abstract class StateFactory extends Request {
    public final CompositeDisposable subscriptions = new CompositeDisposable();
    /**
     * Keyed by ScreenFlag, so setState replaces any earlier value for the same flag, and iteration
     * follows the enum's order.
     */
    public final EnumMap<ScreenFlag, Object> states = new EnumMap<>(ScreenFlag.class);
    public TransitionType TransitionType_ = TransitionType.DEFAULT_SYSTEM;
    public Object mapper;

    public StateFactory(Controller context) {
        super(context);
    }

    public void setState(ScreenFlag flag, Object value) {
        states.put(flag, value);
    }

    public abstract void onEvent(Event event);

    public abstract Sink createView(ViewParent parent);

    @Override
    public void close() {
        super.close();
        // clear, not dispose, leaves the container reusable after close.
        subscriptions.clear();
    }
}
