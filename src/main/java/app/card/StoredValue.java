/*
 * Reads a string setting from the default SharedPreferences, or the fallback when the key is
 * absent.
 */
package app.card;

import android.content.Context;
import android.preference.PreferenceManager;

import java.util.function.Supplier;

/** A text setting kept in the app's default preferences, read when asked. */
public final class StoredValue {
    public final Supplier<Context> context;
    public final String key;
    public final String fallback;

    public StoredValue(Supplier<Context> context, String key, String fallback) {
        this.context = context;
        this.key = key;
        this.fallback = fallback;
    }

    /**
     * Nothing is cached: each call fetches the context and rereads the setting, so it sees later
     * writes.
     */
    public Object get() {
        return PreferenceManager.getDefaultSharedPreferences(context.get()).getString(key, fallback);
    }
}
