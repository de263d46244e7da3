// Stand-in for a renamed DI internal.
package provision

interface ValueProvider {
    fun provide(): Any
}
