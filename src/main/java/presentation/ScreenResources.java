/*
 * Builds one ScreenStrings from the given context and hands out that same instance through both
 * strings() and texts().
 */
package presentation;

import android.content.Context;

/** A presenter's texts, from the app's resources. */
public final class ScreenResources {
    public final Context context;
    /**
     * Created once in the constructor and never replaced.
     */
    private final ScreenStrings strings;

    public ScreenResources(Context context) {
        this.context = context;
        this.strings = new ScreenStrings(context);
    }

    public ScreenStrings strings() {
        return strings;
    }

    public ScreenStrings texts() {
        return strings;
    }
}
