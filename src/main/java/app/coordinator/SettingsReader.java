/*
 * Only holds the Settings passed in, as a final field.
 */
package app.coordinator;

import app.config.Settings;

/**
 * Reads the app's settings.
 */
public final class SettingsReader {
    public final Settings settings;

    public SettingsReader(Settings settings) {
        this.settings = settings;
    }
}
