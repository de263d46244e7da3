package app.maps.overlay;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

/** A value of an overlay that its observers follow; they see only real changes. */
public final class OverlayValue {
    public final BehaviorSubject<Object> changes = BehaviorSubject.create();

    public void set(Object value) {
        if (!value.equals(changes.getValue())) {
            changes.onNext(value);
        }
    }
}
