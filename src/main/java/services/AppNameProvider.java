package services;

import android.content.Context;

/**
 * Provides the app's name as the system shows it.
 */
public final class AppNameProvider {
    public final CharSequence name;

    private AppNameProvider(CharSequence name) {
        this.name = name;
    }

    public static AppNameProvider create(Context context) {
        return new AppNameProvider(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }
}
