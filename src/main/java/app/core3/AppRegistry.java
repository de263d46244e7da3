package app.core3;

/**
 * The registry of the core bundle.
 */
public interface AppRegistry {
}
