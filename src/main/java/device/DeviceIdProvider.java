package device;

import android.content.Context;

/** Device-bound data of the app, read from its context. */
public final class DeviceIdProvider {
    public final Context context;

    public DeviceIdProvider(Context context) {
        this.context = context;
    }
}
