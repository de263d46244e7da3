/* PENDING compile stand-in for src/main/java/app/events/RemoteEventRelay.java, owned by H6 */
package app.events;


import io.reactivex.rxjava3.subjects.PublishSubject;

public final class RemoteEventRelay {
    public final Object host; // hosting.HostContext in the first commit (not in the tree yet)
    public final PublishSubject events = PublishSubject.create();

    public RemoteEventRelay(final Object host) {
        this.host = host;
    }
}
