package app.remoteconfig;

/** Where fetched config is kept. */
public class ConfigStorage {
}
