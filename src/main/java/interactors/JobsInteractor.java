package interactors;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

/** The offers (jobs) the driver gets: the store of those open, and the new ones. */
public final class JobsInteractor {
    public final Repository repository = new Repository();
    public final PublishSubject<Object> incoming = PublishSubject.create();

    public JobsInteractor() {
    }

    /** Follows the app's offers: each offer the app gets is a new job, each one that leaves it is removed. */
    public JobsInteractor(app.jobs.OfferRepository offers) {
        if (offers != null) {
            offers.remote.cache.additions.subscribe(this::offer);
            offers.updates().subscribe(this::remove);
        }
    }

    public Observable<Object> observeJobs() {
        return incoming;
    }

    /** A new offer: kept in the store and told to the subscribers. */
    public void offer(Object job) {
        repository.store.jobs.add(job);
        incoming.onNext(job);
    }

    /** An offer gone: dropped from the store. */
    public void remove(Object job) {
        repository.store.jobs.remove(job);
        repository.store.updates.onNext(job);
    }

    public static final class Repository {
        public final Store store = new Store();
    }

    /** The open offers; updates tells the ones removed. */
    public static final class Store {
        public final List<Object> jobs = new ArrayList<>();
        public final PublishSubject<Object> updates = PublishSubject.create();

        public List<Object> snapshot() {
            return new ArrayList<>(jobs);
        }
    }
}
