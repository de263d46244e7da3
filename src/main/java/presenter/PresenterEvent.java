package presenter;

/** An event a screen's view sends its presenter: its kind and payload. */
public class PresenterEvent {
    public final Object kind;
    public final Object payload;

    public PresenterEvent(Object kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }
}
