// Stand-in for a renamed DI internal: a provider that keeps the first instance it gets.
package scoping

class ScopedProvider private constructor(private val source: sources.InstanceSource) : sources.InstanceSource {
    private val value by lazy { source.get() }
    override fun get(): Any? = value

    companion object {
        @JvmStatic fun of(source: sources.InstanceSource): sources.InstanceSource = ScopedProvider(source)
    }
}
