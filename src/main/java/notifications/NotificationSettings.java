package notifications;

import android.content.Context;

/** The app's notification settings, opened in the system settings. */
public final class NotificationSettings {
    public final Context context;

    public NotificationSettings(Context context) {
        this.context = context;
    }
}
