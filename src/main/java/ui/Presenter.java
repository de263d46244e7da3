package ui;

import app.mvp.ActionPair;

import io.reactivex.rxjava3.core.Observable;

/**
 * A screen presenter: the user's inputs come out of eventStream(), the flow's actions go into
 * handleAction().
 */
public interface Presenter {
    Observable<?> eventStream();

    void handleAction(ActionPair action);
}
