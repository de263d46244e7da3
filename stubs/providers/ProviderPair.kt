// Stand-in for a renamed library internal.
package providers

class ProviderPair(@JvmField val first: Any?, @JvmField val second: Any?)
