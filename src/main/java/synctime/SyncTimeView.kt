package synctime

/** Marker type of the screen; it declares nothing of its own. */
interface SyncTimeView : DriverSyncTimeView
