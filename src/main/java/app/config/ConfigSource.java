package app.config;

/**
 * The configuration source the service graph provides; ConfigHolder keeps it as an
 * app.events.ConfigSource.
 */
public interface ConfigSource extends app.events.ConfigSource {
}
