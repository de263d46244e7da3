package app.ui.actions;

import io.reactivex.rxjava3.functions.BiFunction;

import useractions.TopUpAction;
import useractions.TopUpActionEvent;

/** Builds a screen's user event from an action and its value: kind 7, the top-up screen's TopUpActionEvent. */
public final class EventMapper implements BiFunction<Enum, Object, Object> {
    public final int kind;

    public EventMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Enum action, Object value) {
        if (kind == 7) {
            return new TopUpActionEvent((TopUpAction) action, value);
        }
        throw new IllegalStateException("EventMapper kind " + kind);
    }
}
