package loading;

/** A screen's progress message: shown (the message) or hidden (null). */
public class ProgressPresenter {
    public ProgressMessage shown;

    public void show(ProgressMessage message) {
        shown = message;
    }

    public void hide() {
        shown = null;
    }
}
