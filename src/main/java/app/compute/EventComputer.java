package app.compute;

/**
 * Computes events for the graph's consumers.
 */
public interface EventComputer {
}
