package state;

/** A holder of one app-state value. */
public class AppState {
    public Object value;
}
