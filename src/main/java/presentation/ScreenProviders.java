package presentation;

import android.content.Context;

import java.util.Locale;

import notifications.NotificationSettings;

import util.LazyValue;
import util.ValueProvider;

/** Values a presenter reads when it needs them: the notification settings and the language. */
public final class ScreenProviders {
    public final Object notificationSettings;
    public final Object language;

    public ScreenProviders(Context context) {
        this.notificationSettings = new LazyValue(() -> new NotificationSettings(context.getApplicationContext()));
        this.language = (ValueProvider) () -> Locale.getDefault().getLanguage();
    }
}
