package app.events

import app.card.KeyValuePair
import io.reactivex.rxjava3.subjects.PublishSubject

/** Orders' changes: (order id, action type) pairs. */
class OrderChangeEvents {
    @JvmField
    val changes: PublishSubject<KeyValuePair> = PublishSubject.create()
}
