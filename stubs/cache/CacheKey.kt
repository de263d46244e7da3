// Stand-in for a renamed library internal.
package cache

data class CacheKey(@JvmField val name: String)
