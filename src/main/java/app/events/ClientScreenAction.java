package app.events;

import mvi.InputEvent;

/**
 * A user input of type CompanyAction with its payload.
 */
public final class ClientScreenAction extends InputEvent {
    public ClientScreenAction(CompanyAction type, Object payload) {
        super(type, payload);
    }
}
