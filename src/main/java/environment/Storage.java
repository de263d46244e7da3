/*
 * Reads and writes string values by key in the given SharedPreferences.
 */
package environment;

import android.content.SharedPreferences;

/** The app's key-value storage, kept in SharedPreferences. */
public final class Storage {
    public final SharedPreferences preferences;

    public Storage(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public final String getString(String key) {
        // A missing key yields null, the default passed here.
        return preferences.getString(key, null);
    }

    public final void putString(String key, String value) {
        // apply saves to disk in the background, but later reads in this process see the new value
        // at once.
        preferences.edit().putString(key, value).apply();
    }
}
