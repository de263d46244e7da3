package app.driver

import io.reactivex.rxjava3.subjects.BehaviorSubject

/** The driver's session: its latest state and the ones after it. */
class DriverSession {
    @JvmField
    val stateSubject: BehaviorSubject<Any> = BehaviorSubject.create()
}
