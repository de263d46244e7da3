package app.state;

/** What the tier ladder (type 3) is told. */
public enum DriverScheduleType {
    SHOW_TIERS
}
