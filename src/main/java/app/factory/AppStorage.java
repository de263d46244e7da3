package app.factory;

import android.content.Context;

/**
 * The app's storage that a storage service works on.
 */
public final class AppStorage {
    public final Context context;

    public AppStorage(Context context) {
        this.context = context;
    }
}
