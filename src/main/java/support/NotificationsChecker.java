/*
 * Reports whether the app's notifications are enabled, asking NotificationManagerCompat afresh for
 * the stored context on each call.
 */
package support;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/** Whether the app may post notifications. */
public final class NotificationsChecker {
    public final Context context;

    public NotificationsChecker(Context context) {
        this.context = context;
    }

    public boolean isEnabled() {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
