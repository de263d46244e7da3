package app.coordinator;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

/**
 * The filter applied on a screen (or none), as its latest value.
 */
public final class FilterState {
    public final BehaviorSubject<Object> subject = BehaviorSubject.createDefault(Boolean.FALSE);
}
