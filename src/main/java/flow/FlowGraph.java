package flow;

/**
 * The app's object graph; component is the root component.
 */
public final class FlowGraph {
    public final Object component;

    public FlowGraph(Object component) {
        this.component = component;
    }
}
