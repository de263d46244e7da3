package actions;

import io.reactivex.rxjava3.functions.Action;

/**
 * The completion of a request the screen sent. Kind 2 (a send whose progress and result the
 * screen shows through its own doFinally and updates) has nothing more to do.
 */
public final class CompletionAction implements Action {
    public final int kind;

    public CompletionAction(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
