package events;

/** What the driver did on the main screen; the presenter branches on the ordinal. */
public enum DriverMainAction {
    REFRESH,
    HEATMAP,
    DRIVERS_CONTROL,
    ONLINE,
    ON_THE_WAY,
    TRAFFIC,
    SOS,
    SELECT_CHANNELS,
    SCHEDULED_JOBS,
    OPEN_PAGE,
    OPEN_PAGE_2,
    OPEN_PAGE_IF_FREE,
    ORDER_DIALOG_CLOSED,
    ADD_TO_CALENDAR,
    SECTION_CHANGED,
    NOTIFICATION_SETTINGS,
    YEAR_STATS
}
