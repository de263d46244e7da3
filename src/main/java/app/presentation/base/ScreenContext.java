/*
 * Holds one ScreenStrings for the given context plus one ValueFormatter and one DateNames, and
 * returns the same instances on every call.
 */
package app.presentation.base;

import android.content.Context;

/**
 * Texts, number formats and month names for the screens.
 */
public final class ScreenContext {
    private final ScreenStrings strings;
    private final ValueFormatter formatter = new ValueFormatter();
    private final DateNames dates = new DateNames();

    public ScreenContext(Context context) {
        // Only the strings depend on the context; the formatter and date names use the default
        // locale.
        this.strings = new ScreenStrings(context);
    }

    public ScreenStrings strings() {
        return strings;
    }

    public ValueFormatter formatter() {
        return formatter;
    }

    public DateNames dates() {
        return dates;
    }
}
