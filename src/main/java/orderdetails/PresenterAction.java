package orderdetails;

import java.util.function.Consumer;

/**
 * The presenter's follow-up steps by kind: 0 its action handler, 1 the step run after its start
 * (presenter.DelayedAction), 2 and 3 the steps run with the screen's dialogs once the details (2)
 * or the stops (3) are set. Nothing shows their work, so they do nothing.
 */
public final class PresenterAction implements Runnable, Consumer<Object> {
    public final OrderDetailsPresenter presenter;
    public final int kind;

    public PresenterAction(OrderDetailsPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void run() {
    }

    @Override
    public void accept(Object dialogs) {
    }
}
