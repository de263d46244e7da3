package app.prefs;

import android.content.SharedPreferences;

/** The app's preferences; getString gives null for a missing key. */
public final class Preferences {
    public final SharedPreferences preferences;

    public Preferences(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public final String getString(String key) {
        return preferences.getString(key, null);
    }
}
