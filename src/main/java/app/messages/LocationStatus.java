package app.messages;

/**
 * State of the driver's location source.
 */
public enum LocationStatus {
    FAKE_LOCATION_DETECTED
}
