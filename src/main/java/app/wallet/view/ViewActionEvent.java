package app.wallet.view;

import mvi.InputEvent;

/**
 * A user input of type ViewAction with its payload.
 */
public final class ViewActionEvent extends InputEvent {
    public ViewActionEvent(ViewAction type, Object payload) {
        super(type, payload);
    }
}
