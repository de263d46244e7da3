package app.config;

/**
 * The app's settings, read through a SettingsReader.
 */
public interface Settings {
}
