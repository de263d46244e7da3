package app.coordinator;

/**
 * The repository's service facade.
 */
public interface ServiceFacade {
}
