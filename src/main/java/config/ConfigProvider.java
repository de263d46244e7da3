/*
 * Reads and writes string settings in the SharedPreferences it was given.
 */
package config;

import android.content.SharedPreferences;

/** The app's settings, kept in SharedPreferences. */
public final class ConfigProvider {
    public final SharedPreferences preferences;

    public ConfigProvider(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public String getString(String key) {
        // A key that was never set yields null.
        return preferences.getString(key, null);
    }

    public final void putString(String key, String value) {
        // apply shows the new value to getString at once and writes it to disk in the background.
        preferences.edit().putString(key, value).apply();
    }
}
