package mvp;

import io.reactivex.rxjava3.subjects.PublishSubject;

/** Tells of the results chosen on its screen. */
public interface ResultEventSource {
    PublishSubject resultEvents();
}
