package services;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

/**
 * The shared repository; its ready signal holds true once it is built.
 */
public final class ObservableRepository {
    public final BehaviorSubject<Boolean> readySignal = BehaviorSubject.createDefault(true);
}
