// Stand-in for renamed library internals: a holder whose listener can be replaced.
package disposables

fun interface Listener {
    fun onEvent(value: Any?)
}

class Dispatcher {
    @JvmField var listener: Listener? = null
    fun replace(listener: Listener) { this.listener = listener }
}
