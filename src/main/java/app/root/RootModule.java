package app.root;

import android.content.Context;
import app.card.LazyHolder;
import app.card.LazyProvider;
import io.reactivex.rxjava3.core.Observable;
import modules.ModuleContext;
import services.ObservableRepository;

/**
 * The app-level module that the root component is built from: the application's context, one
 * shared repository and the stream of foreground activities.
 */
public final class RootModule extends ModuleContext {
    public RootModule(Context context, Observable<?> foregroundActivities) {
        super(context, new LazyProvider(new LazyHolder(ObservableRepository::new)::get), null, foregroundActivities, null);
    }
}
