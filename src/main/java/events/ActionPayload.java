package events;

import presenter.PresenterEvent;

/** A custom event's payload: a PresenterAction and its value. */
public final class ActionPayload extends PresenterEvent {
    public ActionPayload(PresenterAction action, Object payload) {
        super(action, payload);
    }
}
