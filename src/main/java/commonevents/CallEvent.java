package commonevents;

import mvi.InputEvent;

/**
 * A user input of type CallAction with its payload.
 */
public final class CallEvent extends InputEvent {
    public CallEvent(CallAction type, Object payload) {
        super(type, payload);
    }
}
