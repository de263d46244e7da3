package app.prefs;

import app.storage.PreferenceStore;

/**
 * Counters kept in preferences as decimal text (e.g. how often a hint was shown).
 */
public final class CounterPreferences {
    public final PreferenceStore storage;

    public CounterPreferences(PreferenceStore storage) {
        this.storage = storage;
    }

    public int getCount(String key) {
        String value = storage.preferences.getString(key, null);
        try {
            return value == null ? 0 : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
