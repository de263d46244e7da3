package topupflow;

/** A top-up screen's view action with its payload, as its coordinator applies it. */
public class ViewActionState extends hosting.ScreenState {
    public ViewActionState(Enum action, Object payload) {
        super(action, payload);
    }
}
