package recovery

import common.AppContextHolder
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

/**
 * Kind 2: a failed client request becomes an IllegalStateException naming the application it was
 * requested for, with the failure as cause.
 */
class FallbackResolver(@JvmField val context: AppContextHolder, @JvmField val kind: Int) : Function<Throwable, SingleSource<Any>> {
    override fun apply(error: Throwable): SingleSource<Any> =
        Single.error(IllegalStateException("reCAPTCHA client unavailable for " + context.value, error))
}
