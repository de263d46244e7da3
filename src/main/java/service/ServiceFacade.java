package service;

import io.reactivex.rxjava3.subjects.BehaviorSubject;
import java.util.List;

/**
 * Passes on the lists that a lookup delivers; subscribers see the latest.
 */
public final class ServiceFacade {
    public final BehaviorSubject<List<?>> delivered = BehaviorSubject.create();

    public void deliver(List<?> list) {
        delivered.onNext(list);
    }
}
