package app.coordinator;

/**
 * The repository's gateway.
 */
public interface Gateway {
}
