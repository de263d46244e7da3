// Stand-in for a renamed library internal: default option-reader methods that read through getDelegate().
package defaults

import config.ConfigKey
import config.KeyPriority
import config.OptionReader

object LayoutHelper {
    @JvmStatic fun isEnabledFor(reader: OptionReader, key: ConfigKey) = reader.getDelegate().isEnabledFor(key)
    @JvmStatic fun dispatch(reader: OptionReader, matcher: matchers.KeyMatcher) = reader.getDelegate().dispatch(matcher)
    @JvmStatic fun keySet(reader: OptionReader): Set<*> = reader.getDelegate().keySet()
    @JvmStatic fun getOrNull(reader: OptionReader, key: ConfigKey) = reader.getDelegate().getOrNull(key)
    @JvmStatic fun putValue(reader: OptionReader, key: ConfigKey, value: Any?) = reader.getDelegate().putValue(key, value)
    @JvmStatic fun getValue(reader: OptionReader, key: ConfigKey): KeyPriority? = reader.getDelegate().getValue(key)
    @JvmStatic fun computeValue(reader: OptionReader, key: ConfigKey, priority: KeyPriority) = reader.getDelegate().computeValue(key, priority)
    @JvmStatic fun getEntries(reader: OptionReader, key: ConfigKey): Set<*> = reader.getDelegate().getEntries(key)
}

class DefaultOptions {
    companion object {
        @JvmField val instance = DefaultOptions()
    }
}
