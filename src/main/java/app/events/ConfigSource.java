package app.events;

/**
 * A source of configuration, as ConfigHolder keeps it.
 */
public interface ConfigSource {
}
