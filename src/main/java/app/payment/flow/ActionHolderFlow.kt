package app.payment.flow

import io.reactivex.rxjava3.disposables.CompositeDisposable

/** A flow that waits for the session's next state; [result] is the state it got. */
class ActionHolderFlow {
    @JvmField
    val subscriptions = CompositeDisposable()

    @JvmField
    var active = true

    @JvmField
    var result: Any? = null
}
