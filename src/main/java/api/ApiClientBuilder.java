package api;

/**
 * The options a Play services API client is built with; none are set.
 */
public final class ApiClientBuilder {
}
