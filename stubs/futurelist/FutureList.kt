// Stand-in for a renamed futures internal.
package futurelist

class FutureList {
    @JvmField var completer: futures.FutureCompleter? = null
}
