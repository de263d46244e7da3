// Stand-in for renamed dependency-injection internals: a component's module and the provider of one of its values.
package app.components

import app.delegates.TypeDelegateSource
import provision.ValueProvider

class ComponentSource(@JvmField val module: TypeDelegateSource)

/** Provides the module itself (index 0) or the source (any other index). */
class SourceFactory(@JvmField val source: ComponentSource, @JvmField val index: Int) : ValueProvider {
    override fun provide(): Any = if (index == 0) source.module else source
}
