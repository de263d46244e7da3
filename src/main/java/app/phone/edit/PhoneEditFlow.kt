package app.phone.edit

import io.reactivex.rxjava3.disposables.CompositeDisposable

/** The phone edit flow: waits for the session's next state; [result] is the state it got. */
class PhoneEditFlow {
    @JvmField
    val subscriptions = CompositeDisposable()

    @JvmField
    var active = true

    @JvmField
    var result: Any? = null
}
