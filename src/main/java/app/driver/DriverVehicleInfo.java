package app.driver;

/** The vehicle info screen's answer. */
public class DriverVehicleInfo {
    public final boolean confirmed;

    public DriverVehicleInfo(boolean confirmed) {
        this.confirmed = confirmed;
    }
}
