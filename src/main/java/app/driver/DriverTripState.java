package app.driver;

/** The state of the driver's trip screen. */
public class DriverTripState {
}
