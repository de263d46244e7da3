package mvi;

import app.events.ViewEvent;

/**
 * A user input a presenter sends to its flow: the input type and its payload.
 */
public class InputEvent extends ViewEvent {

    public InputEvent(Enum type, Object payload) {
        super(type, payload);
    }
}
