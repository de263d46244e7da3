package app.driver;

import io.reactivex.rxjava3.functions.Predicate;

/** Kind 0: updates count while the screen is open. Kind 1: statuses count until the order is paid. */
public final class PresenterPredicate implements Predicate<Object> {
    public final PaymentPresenter presenter;
    public final int kind;

    public PresenterPredicate(PaymentPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public boolean test(Object value) {
        if (kind == 0) return !presenter.isFinished;
        return !presenter.isFinished && presenter.getViewState2() != 2;
    }
}
