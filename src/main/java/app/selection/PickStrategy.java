package app.selection;

/**
 * The rules StrategyPickSelector takes in turn.
 */
public enum PickStrategy {
    SEQUENTIAL,
    MAX_DIFFERENCE,
    RANDOM
}
