// Stand-in for a renamed Compose internal: the global snapshot counter.
package snapshot

object GlobalState {
    @JvmField @Volatile var id = 0
    @JvmStatic fun advance() { id++ }
}
