package storage;

import android.content.SharedPreferences;

/**
 * String settings kept in shared preferences.
 */
public final class ConfigProvider {
    private final SharedPreferences preferences;

    public ConfigProvider(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /** The stored value, or null when none. */
    public String getString(String key) {
        return preferences.getString(key, null);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
