package app.mvp;

/**
 * An action for a presenter: its type (an enum constant) and payload.
 */
public class ActionPair {
    public final Enum type;
    public final Object payload;

    public ActionPair(Enum type, Object payload) {
        this.type = type;
        this.payload = payload;
    }
}
