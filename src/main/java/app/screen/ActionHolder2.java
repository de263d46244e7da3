package app.screen;

/** What a screen's logic tells its coordinator: the type (an enum constant) and the value it carries. */
public class ActionHolder2 {
    public final Object type;
    public final Object payload;

    public ActionHolder2(Object type, Object payload) {
        this.type = type;
        this.payload = payload;
    }
}
