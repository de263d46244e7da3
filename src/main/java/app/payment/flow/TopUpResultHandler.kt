package app.payment.flow

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.functions.Function

/**
 * The outcome of a top-up by one method, emitted for the presenter.
 */
class TopUpResultHandler(@JvmField val presenter: WalletTopUpPresenter, @JvmField val method: Any?, @JvmField val kind: Int) :
    Function<Any, MaybeSource<Any>> {
    override fun apply(result: Any): MaybeSource<Any> = Maybe.just(result)
}
