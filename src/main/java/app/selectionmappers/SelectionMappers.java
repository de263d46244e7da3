/*
 * Wraps a selection-screen view event in an ActionHolder2 with a SelectionEvent, and the kind
 * given at construction picks which event.
 */
package app.selectionmappers;

import app.events.SelectionEvent;
import app.screen.ActionHolder2;

import io.reactivex.rxjava3.functions.Function;

/** The selection screen's view events: 13 an option tapped, 14 back, 15 primary, 16 secondary. */
public final class SelectionMappers implements Function<Object, Object> {
    public final int kind;

    public SelectionMappers(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        // Only kind 13 keeps the incoming value, the tapped option. Any kind other than 13, 14 or
        // 15 falls to default and gives SECONDARY.
        switch (kind) {
            case 13:
                return new ActionHolder2(SelectionEvent.SELECT_OPTION, value);
            case 14:
                return new ActionHolder2(SelectionEvent.EXIT, null);
            case 15:
                return new ActionHolder2(SelectionEvent.PRIMARY, null);
            default:
                return new ActionHolder2(SelectionEvent.SECONDARY, null);
        }
    }
}
