/*
 * Holds a Scheduler given at construction and two PublishSubjects, requests and results, created
 * with the hub and never replaced.
 */
package app.mapping;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.subjects.PublishSubject;

public final class SubjectHub {
    public final Scheduler scheduler;
    public final PublishSubject requests = PublishSubject.create();
    public final PublishSubject results = PublishSubject.create();

    public SubjectHub(Scheduler scheduler) {
        this.scheduler = scheduler;
    }
}
