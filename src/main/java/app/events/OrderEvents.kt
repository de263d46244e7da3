package app.events

import io.reactivex.rxjava3.subjects.PublishSubject

/** Orders' events: the ids of disposed orders. */
class OrderEvents {
    @JvmField
    val disposedOrders: PublishSubject<Any> = PublishSubject.create()
}
