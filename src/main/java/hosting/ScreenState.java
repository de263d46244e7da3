package hosting;

/** A state the screen's coordinator applies: an action and its payload. */
public class ScreenState {
    public final Enum action;
    public final Object payload;

    public ScreenState(Enum action, Object payload) {
        this.action = action;
        this.payload = payload;
    }
}
