package modules;

import android.content.Context;
import app.card.LazyProvider;
import app.icons.ContextWrapper;
import io.reactivex.rxjava3.core.Observable;

/**
 * What the app's components are built from: the app's context, its shared repository and config,
 * the stream of foreground activities, and the app's identifier.
 */
public class ModuleContext implements ContextWrapper {
    public final Context context;
    public final LazyProvider repositoryProvider;
    public final LazyProvider configProvider;
    public final Observable<?> foregroundActivityObservable;
    public final String identifier;

    public ModuleContext(Context context, LazyProvider repositoryProvider, LazyProvider configProvider, Observable<?> foregroundActivityObservable, String identifier) {
        this.context = context;
        this.repositoryProvider = repositoryProvider;
        this.configProvider = configProvider;
        this.foregroundActivityObservable = foregroundActivityObservable;
        this.identifier = identifier;
    }

    @Override
    public Context getResourceContext() {
        return context;
    }
}
