package app.events;

/** What the user did on a ScreenController screen; SubscriptionBuilder pairs it with its value. */
public enum DriverEvent {
    EXIT,
    REQUEST_HEATMAP_UPDATES,
    REQUEST_DRIVERS_UPDATES,
    SWITCH_DRIVER_STATUS,
    BACK_TO_TRIP,
    SWITCH_TRAFFIC_STATE,
    SOS_REQUESTED,
    SHOW_SELECT_CHANNEL,
    SHOW_WORKING_RADIUS,
    SHOW_SCHEDULED_JOBS,
    SHOW_WALLET,
    SHOW_NY_STATS
}
