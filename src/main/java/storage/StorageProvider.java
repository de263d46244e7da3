package storage;

import android.content.Context;

/**
 * Provides the app's storage over its context.
 */
public final class StorageProvider {
    public final Context context;

    public StorageProvider(Context context) {
        this.context = context;
    }
}
