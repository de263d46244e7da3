package events;

import mvi.InputEvent;

/**
 * A user input of type RunningOrderAction with its payload.
 */
public final class RunningOrderEvent extends InputEvent {
    public RunningOrderEvent(RunningOrderAction type, Object payload) {
        super(type, payload);
    }
}
