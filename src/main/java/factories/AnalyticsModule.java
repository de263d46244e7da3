package factories;

import android.content.Context;

/** The bubble graph's analytics module: the context its values are made in. */
public final class AnalyticsModule {
    public final Context context;

    public AnalyticsModule(Context context) {
        this.context = context;
    }
}
