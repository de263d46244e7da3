// Stand-in for a renamed dependency-injection internal: wraps a provider so it builds its value once.
package app.bindings

import provision.ValueProvider

object ComponentBinding {
    @JvmStatic
    fun wrap(provider: ValueProvider): ValueProvider = object : ValueProvider {
        private var value: Any? = null

        @Synchronized
        override fun provide(): Any = value ?: provider.provide().also { value = it }
    }
}
