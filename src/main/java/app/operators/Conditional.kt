package app.operators

import app.conditions.Condition
import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Completion gated by a condition.
 */
interface ConditionalOperator

/**
 * Completes downstream only when the condition holds at completion; otherwise fails it.
 */
class ConditionalObserver(
    @JvmField val operator: ConditionalOperator,
    @JvmField val condition: Condition,
    @JvmField val downstream: CompletableObserver
) : CompletableObserver {
    override fun onSubscribe(d: Disposable) = downstream.onSubscribe(d)

    override fun onComplete() {
        if (condition.isMet()) downstream.onComplete()
        else downstream.onError(IllegalStateException("Condition not met"))
    }

    override fun onError(e: Throwable) = downstream.onError(e)
}
