package mvp;

import io.reactivex.rxjava3.subjects.PublishSubject;

/** Tells when its screen is dismissed. */
public interface DismissEventSource {
    PublishSubject dismissEvents();
}
