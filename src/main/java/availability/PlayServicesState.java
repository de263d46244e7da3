package availability;

import io.reactivex.rxjava3.subjects.CompletableSubject;

/**
 * Completes ready once Play services have been found available.
 */
public final class PlayServicesState {
    public static final CompletableSubject ready = CompletableSubject.create();

    private PlayServicesState() {
    }
}
