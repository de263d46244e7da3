/*
 * Implements Session over SharedPreferences, writing and reading single string values by key.
 */
package app.storage;

import android.content.SharedPreferences;

import app.session.Session;

/** The session's stored values (the driver's preferences). */
public final class SessionStore implements Session {
    public final SharedPreferences preferences;

    public SessionStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public String getString(String key) {
        // Returns null for a key that was never stored, because null is the default passed to
        // getString.
        return preferences.getString(key, null);
    }
}
