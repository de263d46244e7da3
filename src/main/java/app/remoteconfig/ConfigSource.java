package app.remoteconfig;

/** Source of config values. */
public class ConfigSource {
}
