package app.device;

import android.content.Context;

/** The device's side of the wallet screens: the context they start other apps from. */
public final class DeviceIdGenerator {
    public final Context context;

    public DeviceIdGenerator(Context context) {
        this.context = context;
    }
}
