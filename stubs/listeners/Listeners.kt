// Stand-in for renamed Play services internals: a listener registration and the client that unregisters it.
package listeners

fun interface Caller {
    fun unregister(key: Any, methodKey: Int): Any?
}

class Registration(@JvmField var holder: Any?, @JvmField val client: Any?) {
    @JvmField var active = true
}

class ListenerOwner(@JvmField val registration: Registration)
