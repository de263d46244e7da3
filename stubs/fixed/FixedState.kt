// Stand-in for a renamed library internal: an already-completed state.
package fixed

class FixedState(@JvmField val value: Any?) : state.Future {
    override fun get(): Any? = value
}
