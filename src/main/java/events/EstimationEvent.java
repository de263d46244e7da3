package events;

import mvi.InputEvent;

/**
 * A user input of type EstimationAction with its payload.
 */
public final class EstimationEvent extends InputEvent {
    public EstimationEvent(EstimationAction type, Object payload) {
        super(type, payload);
    }
}
