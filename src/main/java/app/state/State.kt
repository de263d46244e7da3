package app.state

import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * Told when a watched state changes.
 */
interface StateListener {
    fun onStateChanged()
}

/**
 * Holds whether a feature is enabled.
 */
class StateStore {
    @JvmField
    val enabled: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
}
