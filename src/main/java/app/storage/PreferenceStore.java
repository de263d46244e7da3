/*
 * Wraps one SharedPreferences with an Editor that commits each write on its own, and keeps a map
 * from key to the RxJava subject observing that key.
 */
package app.storage;

import android.content.SharedPreferences;

import io.reactivex.rxjava3.subjects.Subject;

import java.util.HashMap;
import java.util.Map;

/**
 * Preferences with a writer that stores each value at once, and the subjects observing keys.
 */
public final class PreferenceStore {
    public final SharedPreferences preferences;
    public final Editor editor;
    public final Map<String, Subject> subjects = new HashMap<>();

    public PreferenceStore(SharedPreferences preferences) {
        this.preferences = preferences;
        this.editor = new Editor(preferences);
    }

    public static final class Editor {
        private final SharedPreferences preferences;

        Editor(SharedPreferences preferences) {
            this.preferences = preferences;
        }

        public void putString(String key, String value) {
            // Each call opens a new editor, and apply() updates memory at once and writes to disk
            // asynchronously, so several puts in a row are not batched.
            preferences.edit().putString(key, value).apply();
        }
    }
}
