package app.coordinator;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

/**
 * The entry selected on a screen (or none), as its latest value.
 */
public final class SelectionState {
    public final BehaviorSubject<Object> subject = BehaviorSubject.createDefault(Boolean.FALSE);
}
