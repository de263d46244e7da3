package repositories;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

/** Whether the driver can take jobs now (location on, app in front). */
public final class AvailabilityRepository {
    public final BehaviorSubject<Boolean> updates = BehaviorSubject.createDefault(true);
}
