package app.events;

import mvi.InputEvent;

/**
 * A user input of type OperationType with its payload.
 */
public final class ClientOperationLog extends InputEvent {
    public ClientOperationLog(OperationType type, Object payload) {
        super(type, payload);
    }
}
