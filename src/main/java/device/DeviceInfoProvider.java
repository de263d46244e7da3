/*
 * Keeps the Context it is built with as its only state.
 */
package device;

import android.content.Context;

/**
 * Provides the device's information.
 */
public final class DeviceInfoProvider {
    public final Context context;

    public DeviceInfoProvider(Context context) {
        this.context = context;
    }
}
