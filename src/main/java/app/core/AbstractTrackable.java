package app.core;

import app.rules.TripStages;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

/**
 * Base of the trip views: the message they view (data), the vehicle stream (an Optional per
 * update), and what follows from them: a pre-booked trip is scheduled for its timestamp.
 */
public abstract class AbstractTrackable implements Trackable {
    public Object data;

    public final BehaviorSubject vehicleSubject = BehaviorSubject.create();

    public abstract void update(Object o);

    public abstract Boolean isPreBooked(); // nullable

    public boolean isScheduled() {
        return Boolean.TRUE.equals(isPreBooked());
    }

    public long getScheduledTime() {
        return getTimestamp();
    }

    /** The number of stages a trip's progress shows. */
    public int getStageCount() {
        return TripStages.progress.size();
    }
}
