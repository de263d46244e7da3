package app.driver;

import io.reactivex.rxjava3.functions.Action;

/**
 * Runs when a presenter's request ends: kinds 0 and 1 hide the payment screen's progress, kind 2
 * the preorders screen's settings progress.
 */
public final class PresenterAction implements Action {
    public final Object presenter;
    public final int kind;

    public PresenterAction(Object presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2:
                ((PreorderPresenter) presenter).dispatch(app.commands.PreorderCommand.SHOW_PROGRESS, Boolean.FALSE);
                return;
            default:
                ((PaymentPresenter) presenter).showProgress(false);
        }
    }
}
