package useractions;

/** A top-up screen's user action with its value. */
public class TopUpActionEvent {
    public final TopUpAction action;
    public final Object value;

    public TopUpActionEvent(TopUpAction action, Object value) {
        this.action = action;
        this.value = value;
    }
}
