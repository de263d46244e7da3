package action;

import app.mvp.core.BusEvent;

/** An action of the top-up amount screen's view: its type and payload (SET_AMOUNT: the amount as a Long). */
public class TopupAction extends BusEvent implements mvi.Action {
    public final Object payload;

    public TopupAction(TopupActionType type, Object payload) {
        super(type, payload);
        this.payload = payload;
    }
}
