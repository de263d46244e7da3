package commonevents;

import mvi.InputEvent;

/**
 * A user input of type SecureCheckAction with its payload.
 */
public final class SecureCheckEvent extends InputEvent {
    public SecureCheckEvent(SecureCheckAction type, Object payload) {
        super(type, payload);
    }
}
