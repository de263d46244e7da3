// Stand-in for a renamed DataStore internal: an update function with its previous value.
package transforms

class TransformAction(@JvmField val function: Function2<*, *, *>?, @JvmField val previous: Any?) : (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? = (function as Function2<Any?, Any?, Any?>?)?.invoke(p1, p2)
}
