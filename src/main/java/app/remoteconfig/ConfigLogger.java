package app.remoteconfig;

/** Logs config events. */
public class ConfigLogger {
}
