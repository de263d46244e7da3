package app.screen;

/**
 * The view a presenter's bindView gives back: the coordinator that drives the bound views.
 */
public class ScreenView {
    public final Object coordinator;

    public ScreenView(Object coordinator) {
        this.coordinator = coordinator;
    }
}
