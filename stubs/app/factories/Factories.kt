// Stand-in for renamed dependency-injection internals: providers built from other providers.
package app.factories

import app.components.ComponentSource
import provision.ValueProvider

class LinkedFactory(@JvmField val index: Int, @JvmField val source: ComponentSource, @JvmField val upstream: ValueProvider) : ValueProvider {
    override fun provide(): Any = upstream.provide()
}

class CombinedFactory(@JvmField val first: ValueProvider, @JvmField val second: ValueProvider, @JvmField val source: ComponentSource) : ValueProvider {
    override fun provide(): Any = Pair(first.provide(), second.provide())
}

class ResultScheduler
