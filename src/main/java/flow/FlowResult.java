package flow;

/**
 * What a routed request ends with: the screen it opened, if any.
 */
public class FlowResult {
    public final Object screen;

    public FlowResult(Object screen) {
        this.screen = screen;
    }
}
