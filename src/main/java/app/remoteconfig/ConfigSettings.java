package app.remoteconfig;

/** Remote-config settings. */
public class ConfigSettings {
}
