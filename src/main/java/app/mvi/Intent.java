package app.mvi;

/** What goes between a screen and its logic: a type and its data (a user's action, or a state to show). */
public class Intent {
    public final Enum type;
    public final Object data;

    public Intent(Enum type, Object data) {
        this.type = type;
        this.data = data;
    }
}
