package app.driver;

import app.card.LazyProvider;
import app.updates.UpdateLauncher;

/**
 * The driver screens' injected singletons that no graph hands them: the update launcher, set when
 * the application starts.
 */
public final class Injector {
    public static final Injector instance = new Injector();
    public Object updateLauncher;

    public static void install(android.content.Context context) {
        instance.updateLauncher = new LazyProvider(() -> new UpdateLauncher(context.getApplicationContext()));
    }
}
