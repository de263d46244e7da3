/*
 * Consumers of one recaptcha client request, picked by kind, that move a RecaptchaManager between
 * states. Kind 0 stores the request's Disposable; kind 1 wraps the ready tasks client with the
 * current site key into a new session; any other kind treats the value as the failure. Listeners
 * are told only of the ready and failed outcomes.
 */
package app.factory

import com.google.android.recaptcha.RecaptchaTasksClient
import events.StateResetter
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import security.RecaptchaClientImpl

/**
 * Callbacks of one client request: kind 0 on subscribe, 1 on the ready client, 2 on failure
 * (requested again while retries are left, else STATE_FAILED).
 */
class ClientCallback(@JvmField val manager: RecaptchaManager, @JvmField val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        when (kind) {
            0 -> manager.subscription = value as Disposable
            1 -> {
                manager.state = RecaptchaManager.STATE_READY
                manager.error = null
                manager.clientSession = CaptchaSession(RecaptchaClientImpl(manager.siteKey!!, value as RecaptchaTasksClient))
                manager.notifyListeners(StateResetter(manager, 14))
            }
            else -> {
                val siteKey = manager.siteKey
                // A failure with retries left and a known site key is logged and requested again
                // with no listener told; otherwise it is final.
                if (manager.retriesLeft > 0 && siteKey != null) {
                    manager.logger.warn(value as Throwable)
                    manager.state = RecaptchaManager.STATE_AVAILABLE
                    manager.initializeClient(siteKey)
                } else {
                    manager.error = value as Throwable
                    manager.state = RecaptchaManager.STATE_FAILED
                    manager.notifyListeners(StateResetter(manager, 15))
                }
            }
        }
    }
}
