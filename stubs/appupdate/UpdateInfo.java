// Stand-in for Play in-app update's update info (Google's update service is not reachable here):
// what the store reported for this app and the pending intents that start each kind of flow.
package appupdate;

import android.app.PendingIntent;

public final class UpdateInfo {
    /** 2 when an update is available. */
    public final int availability;
    /** Set once a flow has been started for this info, so it is started only once. */
    public boolean flowStarted;
    private final PendingIntent immediateIntent;
    private final PendingIntent flexibleIntent;

    public UpdateInfo(int availability, PendingIntent immediateIntent, PendingIntent flexibleIntent) {
        this.availability = availability;
        this.immediateIntent = immediateIntent;
        this.flexibleIntent = flexibleIntent;
    }

    /** The intent for the flow the options ask for (type 1 immediate, 0 flexible); null if none. */
    public PendingIntent intentFor(UpdateOptions options) {
        return options.type == 1 ? immediateIntent : flexibleIntent;
    }
}
