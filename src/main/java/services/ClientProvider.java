package services;

import android.content.Context;

/**
 * Provides the app's client over its context.
 */
public final class ClientProvider {
    public final Context context;

    public ClientProvider(Context context) {
        this.context = context;
    }
}
