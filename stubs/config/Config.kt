// Stand-in for a renamed library internal: the option-store interfaces that app.core.ValueHolder serves.
package config

class ConfigKey(@JvmField val name: String)

class KeyPriority(@JvmField val key: ConfigKey, @JvmField val priority: Int)

class DataHolder(@JvmField val value: Any?)

interface TypedLookup {
    fun get(type: Class<*>): Any?
}

interface OptionStore {
    fun isEnabledFor(key: ConfigKey): Boolean
    fun dispatch(matcher: matchers.KeyMatcher)
    fun keySet(): Set<*>
    fun getOrNull(key: ConfigKey): Any?
    fun putValue(key: ConfigKey, value: Any?): Any?
    fun getValue(key: ConfigKey): KeyPriority?
    fun computeValue(key: ConfigKey, priority: KeyPriority): Any?
    fun getEntries(key: ConfigKey): Set<*>
}

interface OptionReader {
    fun getDelegate(): OptionStore
    fun dispatch(basePrinter: matchers.KeyMatcher)
}

interface ConfigSource {
    fun isEnabledFor(key: ConfigKey): Boolean
    fun keySet(): Set<*>
    fun getOrNull(key: ConfigKey): Any?
    fun putValue(key: ConfigKey, value: Any?): Any?
    fun getValue(key: ConfigKey): KeyPriority?
    fun computeValue(key: ConfigKey, priority: KeyPriority): Any?
    fun getEntries(key: ConfigKey): Set<*>
}

/** A map-backed option store; EMPTY holds nothing. */
class OptionBundle(private val values: MutableMap<ConfigKey, Any?>) : OptionStore {
    override fun isEnabledFor(key: ConfigKey) = values[key] == true
    override fun dispatch(matcher: matchers.KeyMatcher) { for (k in values.keys) matcher.onKey(k) }
    override fun keySet(): Set<*> = values.keys
    override fun getOrNull(key: ConfigKey) = values[key]
    override fun putValue(key: ConfigKey, value: Any?) = values.put(key, value)
    override fun getValue(key: ConfigKey) = if (values.containsKey(key)) KeyPriority(key, 0) else null
    override fun computeValue(key: ConfigKey, priority: KeyPriority) = values[key]
    override fun getEntries(key: ConfigKey): Set<*> = if (values.containsKey(key)) setOf(KeyPriority(key, 0)) else emptySet<Any>()

    companion object {
        @JvmField
        val EMPTY = OptionBundle(java.util.Collections.emptyMap<ConfigKey, Any?>().toMutableMap().let { java.util.Collections.unmodifiableMap(it) as MutableMap<ConfigKey, Any?> })
    }
}
