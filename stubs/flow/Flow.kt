// Stand-in for renamed library internals: an observer bound to a resource, and a pair holder.
package flow

class ObserverLink(@JvmField val resource: Any?, @JvmField val observer: Any?)

class PairHolder(@JvmField val first: Any?, @JvmField val second: Any?)
