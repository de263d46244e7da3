// Stand-in for a renamed DI internal.
package provided

class ProvidedValue(@JvmField val value: Any?)
