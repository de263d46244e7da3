// Stand-in for a renamed library internal: requests in flight, by key.
package requests

class PendingRequest(@JvmField val key: Any) {
    companion object {
        @JvmField val active: MutableMap<Any, PendingRequest> = java.util.concurrent.ConcurrentHashMap()
    }
}
