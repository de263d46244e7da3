package app.state;

/** What the top-up amount screen (type 5) is told, by ordinal. */
public enum VehicleActionType {
    SET_CURRENCY,
    SET_MINIMUM,
    SET_MINIMUM_WITH_FEE,
    ENABLE_CONFIRM,
    SHOW_PROGRESS
}
