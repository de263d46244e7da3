/*
 * An Rx Action that clears the history store each time it runs; the kind is stored, but run()
 * never reads it.
 */
package tasks;

import history.HistoryStore;

import io.reactivex.rxjava3.functions.Action;

/** Kind 9 clears the history store. */
public final class ActionDispatcher implements Action {
    public final HistoryStore history;
    public final int kind;

    public ActionDispatcher(HistoryStore history, int kind) {
        this.history = history;
        this.kind = kind;
    }

    @Override
    public final void run() {
        history.clear();
    }
}
