// Stand-in for a renamed coroutine internal.
package coroutine

class ContinuationHandle(@JvmField val continuation: kotlin.coroutines.Continuation<Any?>?)
