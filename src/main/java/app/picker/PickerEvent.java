package app.picker;

import mvi.InputEvent;

/**
 * A user input of type PickerAction with its payload.
 */
public final class PickerEvent extends InputEvent {
    public PickerEvent(PickerAction type, Object payload) {
        super(type, payload);
    }
}
