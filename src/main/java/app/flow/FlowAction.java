package app.flow;

/** What a flow's result asks of its screen. */
public enum FlowAction {
    CLOSE_ORDER,
    NOTIFY_CANCELLATION_ERROR
}
