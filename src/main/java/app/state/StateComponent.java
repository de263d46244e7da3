package app.state;

/**
 * The part of the app graph that owns the AppState.
 */
public final class StateComponent {
    public final AppState state;

    public StateComponent(AppState state) {
        this.state = state;
    }
}
