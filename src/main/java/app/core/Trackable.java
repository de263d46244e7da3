package app.core;

import app.payment.FormState;
import app.time.TimeSyncer;

import io.reactivex.rxjava3.core.Observable;

/** A trip the app follows: its ids, times, rate, state and a stream that ticks on each change. */
public interface Trackable {
    long getTimestamp();

    Long getEndTimestamp(); // nullable

    boolean isArchived();

    Observable getUpdates();

    FormState getId();

    boolean isActive();

    FormState getSourceId();

    double getRate();

    TimeSyncer getTimeSyncer();
}
