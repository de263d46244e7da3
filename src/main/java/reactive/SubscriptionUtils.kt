package reactive

import io.reactivex.rxjava3.disposables.Disposable

object SubscriptionUtils {
    /**
     * Disposes the subscription if there is one.
     */
    @JvmStatic
    fun dispose(subscription: Disposable?) {
        subscription?.dispose()
    }
}
