package app.core3;

/**
 * The config the core bundle is checked against.
 */
public interface CoreConfig {
}
