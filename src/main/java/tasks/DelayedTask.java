/*
 * For kind 3, starts the owning controller's service and sets its notification state to 3; any
 * other kind does nothing.
 */
package tasks;

import android.content.Context;
import android.os.Build;

import driver.status.ForegroundNotificationController;

/** Posted work of a controller. Kind 3 starts the foreground notification service. */
public final class DelayedTask implements Runnable {
    public final ForegroundNotificationController owner;
    public final int kind;

    public DelayedTask(ForegroundNotificationController owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 3) {
            Context context = owner.context;
            // startForegroundService exists from API 26; earlier releases only offer startService.
            if (Build.VERSION.SDK_INT >= 26) {
                context.startForegroundService(owner.serviceIntent);
            } else {
                context.startService(owner.serviceIntent);
            }
            // Set once the start has been requested.
            owner.notificationState = 3;
        }
    }
}
