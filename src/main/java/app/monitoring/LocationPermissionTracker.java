/*
 * Holds the Android context and a subject that callers subscribe to in order to wait for the
 * location grant.
 */
package app.monitoring;

import android.content.Context;

import io.reactivex.rxjava3.subjects.CompletableSubject;

/** Completes permissionGranted once fine location is granted. */
public final class LocationPermissionTracker {
    public final Context context;
    /**
     * A CompletableSubject replays its completion, so subscribers that arrive after the grant
     * still complete at once.
     */
    public final CompletableSubject permissionGranted = CompletableSubject.create();

    public LocationPermissionTracker(Context context) {
        this.context = context;
    }
}
