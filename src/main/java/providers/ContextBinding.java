package providers;

import android.content.Context;

/** The module's context bound together with the dependency provided beside it. */
public final class ContextBinding {
    public final Context context;
    public final ContextDependency dependency;

    public ContextBinding(Context context, ContextDependency dependency) {
        this.context = context;
        this.dependency = dependency;
    }
}
