package app.screens;

import app.core.SubscriptionBuilder;
import app.events.PaymentSheetEvent;
import app.events.SearchEvent;

import io.reactivex.rxjava3.functions.Function;

/** Turns a value into the builder's event: 0 is the recipient search text, 6 the typed top-up amount. */
public final class EventWrapper implements Function<Object, Object> {
    public final SubscriptionBuilder builder;
    public final int kind;

    public EventWrapper(SubscriptionBuilder builder, int kind) {
        this.builder = builder;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) throws Throwable {
        return builder.event(kind == 0 ? SearchEvent.SEARCH : PaymentSheetEvent.CHANGE_AMOUNT, value);
    }
}
