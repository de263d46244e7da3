// Stand-in for renamed library internals: a pool whose state is loaded once, and a listener slot.
package support

class Pool {
    @JvmField var state = 0
    @JvmField val waiting = ArrayList<Runnable>()
    fun loadState(): Int = state
    fun register(callback: Runnable) { waiting.add(callback) }

    companion object {
        private val instance = Pool()
        @JvmStatic fun get(): Pool = instance
    }
}

class ListenerSlot(@JvmField val key: Any?)
