package network;

import android.content.Context;

/** The bubble graph's network module: the context its values are made in. */
public final class NetworkModule {
    public final Context context;

    public NetworkModule(Context context) {
        this.context = context;
    }
}
