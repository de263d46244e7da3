package services;

import android.content.Context;

/**
 * Reads system information for the storage cache.
 */
public final class SystemInfoProvider {
    public final Context context;

    public SystemInfoProvider(Context context) {
        this.context = context;
    }
}
