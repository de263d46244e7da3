package app.orders;

import mvi.InputEvent;

/**
 * A user input of type SearchAction with its payload.
 */
public final class SearchEvent extends InputEvent {
    public SearchEvent(SearchAction type, Object payload) {
        super(type, payload);
    }
}
