package viewsupport;

/** A button callback of a view, chosen by kind. */
public final class ViewCallbacks implements Runnable {
    public final int kind;

    public ViewCallbacks(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
