// Stand-in for renamed coroutine/library internals used by app.core.ValueHolder.
package async

import kotlin.coroutines.Continuation

/** A continuation that may be cancelled instead of resumed. */
interface Pending : Continuation<Any?> {
    fun cancel(cause: Throwable?): Boolean
}

/** A failure carrying a status code. */
class FormattedException(@JvmField val code: Int, cause: Throwable?) : RuntimeException("code $code", cause)
