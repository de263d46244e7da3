// Stand-in for renamed Firebase internals: a remote-config value set and the analytics settings bus.
package settings

class Config(@JvmField val values: Map<String, Any?>)

class SubjectRegistry {
    @JvmField val tags = LinkedHashSet<String>()
    fun register(tag: String) { tags.add(tag) }
}

class EventBus {
    @JvmField val registry = SubjectRegistry()
    @JvmField val subjects: MutableMap<String, Any?> = java.util.concurrent.ConcurrentHashMap()
}

class AnalyticsSettings(@JvmField val bus: EventBus)
