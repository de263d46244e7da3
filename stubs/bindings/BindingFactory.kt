// Stand-in for a renamed DI-graph internal: a binding built from three providers, picked by kind.
package bindings

class BindingFactory(
    @JvmField val primary: sources.InstanceSource,
    @JvmField val secondary: sources.InstanceSource,
    @JvmField val tertiary: modules.ModuleProvider,
    @JvmField val kind: Int
) : sources.InstanceSource {
    override fun get(): Any? = listOf(primary.get(), secondary.get(), tertiary.get(), kind)
}
