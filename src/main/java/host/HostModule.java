package host;

import android.content.Context;

/** The bubble graph's service host module: the context its values are made in. */
public final class HostModule {
    public final Context context;

    public HostModule(Context context) {
        this.context = context;
    }
}
