package app.payment.flow;

import app.payment.events.EventType;
import app.payment.events.ExitEvent;
import app.presentation.BasePresenter;

/**
 * What the system back key does on a screen, by kind: 3 sends the screen's EXIT event; any other
 * kind closes the presenter at once.
 */
public final class PresenterCallback {
    public final int kind;

    public PresenterCallback(int kind) {
        this.kind = kind;
    }

    public void onBack(BasePresenter presenter) {
        if (kind == 3) {
            presenter.onEvent(new ExitEvent(EventType.EXIT));
        } else {
            presenter.close();
        }
    }
}
