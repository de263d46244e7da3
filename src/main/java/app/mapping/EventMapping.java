/*
 * Wraps each view event in an ActionHolder2 for the finished order screen, picking the OrderEvent
 * by kind.
 */
package app.mapping;

import app.events.OrderEvent;
import app.screen.ActionHolder2;

import io.reactivex.rxjava3.functions.Function;

/** The finished order's view events: 25 the stars given, 26 submit, 27 the action button. */
public final class EventMapping implements Function<Object, Object> {
    public final int kind;

    public EventMapping(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        // Only kind 25 keeps the incoming value, the rating; every other kind, 27 or any unlisted
        // one, gives ACTION with no payload.
        switch (kind) {
            case 25:
                return new ActionHolder2(OrderEvent.CHANGE_RATING, value);
            case 26:
                return new ActionHolder2(OrderEvent.SUBMIT_RATING, null);
            default:
                return new ActionHolder2(OrderEvent.ACTION, null);
        }
    }
}
