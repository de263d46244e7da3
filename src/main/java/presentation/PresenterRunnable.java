package presentation;

/** Work posted to a presenter's host: kind 3 renders the presenter's kept commands again. */
public final class PresenterRunnable implements Runnable {
    public final BasePresenter presenter;
    public final int kind;

    public PresenterRunnable(BasePresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            default:
                presenter.render();
        }
    }
}
