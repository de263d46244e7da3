package app.lookup;

import app.graph.AppGraph;
import app.inject.Provider;

/**
 * Looks entry `index` up in the app graph, which it provides.
 */
public final class GraphLookup implements Provider {
    public final AppGraph graph;
    public final int index;

    public GraphLookup(AppGraph graph, int index) {
        this.graph = graph;
        this.index = index;
    }

    @Override
    public Object get() {
        return graph;
    }
}
