package app.activities;

import android.app.Activity;

/** The activity in front and the request waiting for it. */
public class ActivityTracker {
    public Activity activity;
    public Object pendingRequest;
}
