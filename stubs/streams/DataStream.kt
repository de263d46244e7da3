// Stand-in for a renamed coroutine-flow internal.
package streams

class DataStream(@JvmField val values: List<Any?>)
