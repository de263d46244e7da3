package app.wallet.events;

import app.mvp.core.BusEvent;

/**
 * An event of the top-up method picker's view.
 */
public final class TopUpMethodsBusEvent extends BusEvent {
    public TopUpMethodsBusEvent(TopUpMethodsBusEventType type, Object data) {
        super(type, data);
    }
}
