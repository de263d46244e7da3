/*
 * Keeps a host context and an RxJava subject that relays events, and wires itself into the host's
 * event bus when constructed.
 */
package app.events;

import hosting.HostContext;

import app.driver.mapping.ResultMapper;

import bus.EventBus;

import io.reactivex.rxjava3.subjects.PublishSubject;

public final class RemoteEventRelay {
    public final HostContext host;
    public final PublishSubject events = PublishSubject.create();

    public RemoteEventRelay(final HostContext host) {
        this.host = host;

        ((EventBus) host).register(1210, new ResultMapper(this, 7));
    }
}
