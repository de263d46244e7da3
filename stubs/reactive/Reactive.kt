// Stand-in for renamed library internals: completion callbacks and an analytics subscription.
package reactive

interface CompletionObserver {
    fun onComplete()
    fun onError(t: Throwable)
}

interface EmitterSource {
    fun subscribeToAnalytics(listener: emitters.EventEmitter)
}
