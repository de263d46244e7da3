package actions;

/** A view command with its value. */
public final class ControlUpdate {
    public final DriverAction action;
    public final Object value;

    public ControlUpdate(DriverAction action, Object value) {
        this.action = action;
        this.value = value;
    }
}
