package app.coordinator;

/**
 * Routes the repository's and the worker's requests.
 */
public interface Router {
}
