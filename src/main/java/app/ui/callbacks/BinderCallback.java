package app.ui.callbacks;

import app.ui.ViewBinder;
import app.wallet.events.TopUpMethodsBusEvent;
import app.wallet.events.TopUpMethodsBusEventType;

import java.util.function.Consumer;

/**
 * A view's handler, chosen by kind, that turns a tap into an event for the presenter (on the
 * binder's events). Kind 8: a top-up method was chosen.
 */
public final class BinderCallback implements Consumer {
    public final ViewBinder binder;
    public final int kind;

    public BinderCallback(ViewBinder binder, int kind) {
        this.binder = binder;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 8:
                binder.events.onNext(new TopUpMethodsBusEvent(TopUpMethodsBusEventType.METHOD_SELECTED, value));
                break;
            default:
                throw new IllegalArgumentException("No view handler of kind " + kind);
        }
    }
}
