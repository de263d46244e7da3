// Stand-in for renamed futures-library internals: a completer set once on a future, and a result callback.
package completers

fun interface ResultCompleter {
    fun set(value: Any?): Boolean
}

interface ResultSink {
    fun onResultReceived(result: Any?)
}

