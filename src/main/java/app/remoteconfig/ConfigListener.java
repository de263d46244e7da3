package app.remoteconfig;

/** Told about config updates. */
public class ConfigListener {
}
