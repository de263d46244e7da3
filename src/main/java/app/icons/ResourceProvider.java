package app.icons;

import android.content.Context;

/**
 * Provides the app's resources from a resource context.
 */
public final class ResourceProvider {
    public final Context resourceContext;

    public ResourceProvider(Context resourceContext) {
        this.resourceContext = resourceContext;
    }
}
