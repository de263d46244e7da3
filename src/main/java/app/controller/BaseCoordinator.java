/*
 * Inherits the controller and its environment from Request; subclasses add their disposables to
 * subscriptions and build the view. A subclass that overrides onDestroy without calling super
 * leaves its subscriptions live.
 */
package app.controller;

import app.core.Controller;
import app.flow.TransitionType;
import app.rx.Sink;
import app.ui.Event;
import app.ui.ViewParent;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

/** A screen flow's coordinator: its subscriptions live from onStart to onDestroy. */
public abstract class BaseCoordinator extends Request {
    public final CompositeDisposable subscriptions = new CompositeDisposable();
    public Object mapper;

    public BaseCoordinator(Controller context) {
        super(context);
    }

    public void onStart() {
    }

    public void onDestroy() {
        // clear disposes every held subscription but keeps the container usable, so a later
        // onStart can add new ones.
        subscriptions.clear();
    }

    public void onEvent(Event event) {
    }

    public TransitionType defaultTransition() {
        return TransitionType.DEFAULT_SYSTEM;
    }

    public abstract Sink createView(ViewParent parent);
}
