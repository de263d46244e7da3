package app.flow;

/** A flow's result: the action for its screen and its payload. */
public final class FlowResult {
    public final FlowAction action;
    public final Object payload;

    public FlowResult(FlowAction action, Object payload) {
        this.action = action;
        this.payload = payload;
    }
}
