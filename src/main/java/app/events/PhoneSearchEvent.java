package app.events;

import app.view.ViewEvent;

/**
 * An event of the search-by-phone view with its payload.
 */
public final class PhoneSearchEvent extends ViewEvent {
    public PhoneSearchEvent(PhoneSearchEventType type, Object payload) {
        super(type, payload);
    }
}
