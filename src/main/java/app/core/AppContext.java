package app.core;

import android.content.Context;

/** The application's context as the map overlays get it. */
public class AppContext {
    public final Context context;

    public AppContext(Context context) {
        this.context = context;
    }
}
