// Stand-in for renamed library internals: a readable state and a mutable one.
package state

interface Future {
    fun get(): Any?
}

class MutableFuture(@JvmField @Volatile var value: Any?) : Future {
    override fun get(): Any? = value
    fun set(value: Any?) { this.value = value }
}

object FutureFactory {
    @JvmStatic fun create(initial: Any?): MutableFuture = MutableFuture(initial)
}
