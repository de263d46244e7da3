package services;

import android.content.Context;

/**
 * Checks the app's runtime permissions.
 */
public final class PermissionChecker {
    public final Context context;

    public PermissionChecker(Context context) {
        this.context = context;
    }
}
