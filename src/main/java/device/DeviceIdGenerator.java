package device;

import android.content.Context;

/**
 * Makes the device's id over the app's context.
 */
public final class DeviceIdGenerator {
    public final Context context;

    public DeviceIdGenerator(Context context) {
        this.context = context;
    }
}
