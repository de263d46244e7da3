// Stand-in for renamed camera-library internals: an observer registered with its executor, and the task that swaps one in.
package app.core.impl

import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

fun interface StateObserver {
    fun onNewData(value: Any?)
}

class ObservableState {
    @JvmField val observers = HashMap<Any?, ObserverWrapper?>()
    @JvmField @Volatile var state: Any? = null
}

class ObserverWrapper(@JvmField val executor: Executor, @JvmField val observer: StateObserver) {
    @JvmField val active = AtomicBoolean(true)

    fun update(value: Any?) {
        executor.execute { if (active.get()) observer.onNewData(value) }
    }
}

/** Retires the previous wrapper and hands the new one the current state. */
class ObserverSwapTask(
    @JvmField val observable: ObservableState,
    @JvmField val previous: ObserverWrapper?,
    @JvmField val wrapper: ObserverWrapper,
    @JvmField val kind: Int,
) : Runnable {
    override fun run() {
        previous?.active?.set(false)
        wrapper.update(observable.state)
    }
}
