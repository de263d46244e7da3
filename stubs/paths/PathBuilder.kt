// Stand-in for a renamed library internal.
package paths

interface PathBuilder {
    fun createPair(): Any
    fun acceptListener(listener: disposables.Listener)
}
