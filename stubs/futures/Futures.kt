// Stand-in for renamed futures-library internals.
package futures

class FutureState {
    @JvmField var completer: completers.ResultCompleter? = null
}

interface FutureListener {
    fun chainResult(completer: completers.ResultCompleter): Any
}

fun interface FutureCompleter {
    fun set(value: Any?): Boolean
}

interface FutureResolver {
    fun attachCompleter(completer: FutureCompleter?): Any
}
