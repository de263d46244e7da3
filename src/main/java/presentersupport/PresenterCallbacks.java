package presentersupport;

/** A button callback into a presenter, chosen by kind. */
public final class PresenterCallbacks implements Runnable {
    public final Object presenter;
    public final int kind;

    public PresenterCallbacks(Object presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
