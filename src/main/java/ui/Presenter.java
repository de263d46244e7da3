package ui;

import app.mvp.ActionPair;

import io.reactivex.rxjava3.core.Observable;

/**
 * A screen presenter: attach() binds it to its view, the user's inputs come out of eventStream(),
 * the flow's actions go into handleAction().
 */
public interface Presenter {
    void attach(Object view) throws Throwable;

    Observable<?> eventStream();

    void handleAction(ActionPair action);
}
