/*
 * Holds the screen provider and device-id provider given at construction, plus a caption and image
 * screen that stay null until something sets them.
 */
package presenters;

import device.DeviceIdProvider;

import screens.ImageScreen;
import screens.ScreenProvider;

/** The presenter of an image taken on the phone. */
public class PhoneImagePresenter {
    public final ScreenProvider host;
    public final DeviceIdProvider deviceIdProvider;
    public String caption;
    public ImageScreen imageScreen;

    public PhoneImagePresenter(ScreenProvider host, DeviceIdProvider deviceIdProvider) {
        this.host = host;
        this.deviceIdProvider = deviceIdProvider;
    }
}
