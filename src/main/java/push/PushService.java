package push;

import android.content.Context;

/** The app's push notifications service. */
public final class PushService {
    public final Context context;

    public PushService(Context context) {
        this.context = context;
    }
}
