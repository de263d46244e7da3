package synctime;

/** Marker type of the driver's sync-time screen (SyncTimeView is one). */
public interface DriverSyncTimeView {
}
