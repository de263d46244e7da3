package app.root;

import android.content.Context;
import android.provider.Settings;
import app.card.LazyHolder;
import app.card.LazyProvider;
import config.ConfigProvider;
import io.reactivex.rxjava3.core.Observable;
import modules.ModuleContext;
import services.ObservableRepository;

/**
 * The app-level module that the root component is built from: the application's context, one
 * shared repository, the stored config (the app's default preferences), the stream of foreground
 * activities, and the device's identifier.
 */
public final class RootModule extends ModuleContext {
    public RootModule(Context context, Observable<?> foregroundActivities) {
        super(context, new LazyProvider(new LazyHolder(ObservableRepository::new)::get),
                new LazyProvider(new LazyHolder(() -> new ConfigProvider(context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE)))::get),
                foregroundActivities, Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
    }
}
