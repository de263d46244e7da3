package app.handlers;

import app.events.PreorderEvent;
import app.events.PreorderEventType;

import io.reactivex.rxjava3.functions.Predicate;

/**
 * Handlers the screens share, by kind. 29: a failed settings update is logged and the update ends
 * (the settings stay as they were). 4: the tap of the orders-history button, which opens the
 * history.
 */
public final class SharedHandler implements Predicate<Throwable> {
    public final int kind;

    public SharedHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Throwable error) {
        android.util.Log.w("SharedHandler", "Update failed", error);
        return true;
    }

    /** The view event a tap on a control with this handler sends. */
    public Object event() {
        return new PreorderEvent(PreorderEventType.OPEN_HISTORY, null);
    }
}
