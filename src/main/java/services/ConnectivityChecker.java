package services;

import android.content.Context;

/**
 * Checks whether the device is connected.
 */
public final class ConnectivityChecker {
    public final Context context;

    public ConnectivityChecker(Context context) {
        this.context = context;
    }
}
