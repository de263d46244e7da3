// Stand-in for a renamed DI internal: a provider of one instance.
package sources

fun interface InstanceSource {
    fun get(): Any?
}
