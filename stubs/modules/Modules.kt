// Stand-in for renamed DI internals: the display module and a provider of one of its parts.
package modules

open class DisplayModule(@JvmField val parts: List<Any?>)

class ModuleProvider(@JvmField val module: DisplayModule, @JvmField val kind: Int) : sources.InstanceSource {
    override fun get(): Any? = module.parts.getOrNull(kind)
}
