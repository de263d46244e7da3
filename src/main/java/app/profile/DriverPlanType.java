package app.profile;

/** The driver's plan. */
public enum DriverPlanType {
    DEMO,
    REGULAR
}
