/*
 * A plain holder of the clock, config, format and registry providers a child component's core
 * bundle is built from; it calls none of them itself.
 */
package app.graph;

import app.inject.Provider;

/**
 * The providers that a child component's core bundle is built from.
 */
public final class AppGraph {
    public final Provider clockProvider;
    public final Provider configProvider;
    public final Provider formatProvider;
    public final Provider registryProvider;

    public AppGraph(Provider clockProvider, Provider configProvider, Provider formatProvider, Provider registryProvider) {
        this.clockProvider = clockProvider;
        this.configProvider = configProvider;
        this.formatProvider = formatProvider;
        this.registryProvider = registryProvider;
    }
}
