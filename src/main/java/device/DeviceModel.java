package device;

/**
 * What the app knows of the device: the advertising id the slides greet with.
 */
public final class DeviceModel {
    public final String adId;

    public DeviceModel(String adId) {
        this.adId = adId;
    }
}
