package flow;

/**
 * What a flow reads of the app: the device state and the object graph.
 */
public final class FlowApp {
    public final Object deviceState;
    public final FlowGraph graph;

    public FlowApp(Object deviceState, FlowGraph graph) {
        this.deviceState = deviceState;
        this.graph = graph;
    }
}
