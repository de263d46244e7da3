package env;

import android.content.Context;

/**
 * The application's context as the session's stores receive it.
 */
public final class AppContext {
    public final Context context;

    public AppContext(Context context) {
        this.context = context;
    }
}
