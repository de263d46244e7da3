package events;

import mvi.InputEvent;

/**
 * A user input of type OfferAction with its payload.
 */
public final class OfferEvent extends InputEvent {
    public OfferEvent(OfferAction type, Object payload) {
        super(type, payload);
    }
}
