package app.messages;

/** The driver's connection state; driver.status.ForegroundNotificationController goes by this order. */
public enum ConnectionMode {
    OFFLINE,
    ONLINE,
    BUSY,
    BUSY_AVAILABLE_FOR_JOB
}
