/*
 * Drives a reCAPTCHA tasks client through the five companion states, starting at
 * STATE_UNAVAILABLE. initializeClient checks the platform context and the current state, moves to
 * STATE_SETUP and requests a client for the site key from the Recaptcha library. Subscription,
 * success and failure are handed to ClientCallback objects built with this manager. Each new
 * request disposes the previous subscription, so only the latest request keeps delivering. Waiting
 * listeners are kept in a list and released together by notifyListeners.
 */
package app.factory

import android.app.Application
import com.google.android.gms.tasks.Task
import com.google.android.recaptcha.Recaptcha
import com.google.android.recaptcha.RecaptchaTasksClient
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSubscribe
import io.reactivex.rxjava3.internal.operators.single.SingleMap
import io.reactivex.rxjava3.internal.operators.single.SingleResumeNext
import java.util.ArrayList
import java.util.Objects
import java.util.function.BiConsumer
import common.AppContextHolder
import events.StateResetter
import app.registration.ListenerAdapter
import logging.LogFactory
import reactive.SubscriptionUtils
import recovery.FallbackResolver
import services.IdentityFunction
import tasks.TaskSingle

class RecaptchaManager(@JvmField val platform: CaptchaPlatform, @JvmField val platformContext: AppContextHolder?) {

    /**
     * Holds one of the STATE_ constants below.
     */
    @JvmField
    var state = STATE_UNAVAILABLE
    @JvmField
    var siteKey: String? = null
    @JvmField
    var error: Throwable? = null
    @JvmField
    var listener: CaptchaListener? = null

    @JvmField
    var clientSession: CaptchaSession? = null

    @JvmField
    val listeners = ArrayList<Any?>()
    @JvmField
    val logger: LogFactory = LogFactory.getLogger(RecaptchaManager::class.java)

    /**
     * The list is copied and emptied before dispatch, so a listener that registers again during
     * its callback waits for the next round instead of running twice now.
     */
    fun notifyListeners(consumer: BiConsumer<*, *>) {
        val received = ArrayList(listeners)
        listeners.clear()
        received.forEach(ListenerAdapter(consumer, 9))
    }

    /**
     * Decremented by every request that gets past the early returns, and reset to 3 only when a
     * different key replaces a ready client.
     */
    @JvmField
    var retriesLeft = 3
    @JvmField
    var subscription: Disposable? = null

    fun initializeClient(siteKey: String) {
        val platformContext = platformContext
        // Without a platform context the request fails at once and the waiting listeners are
        // notified.
        if (platformContext == null) {
            error =
                IllegalStateException("Captcha client initialization requested when there's no platform implementation. It shouldn't be requested.")
            state = STATE_FAILED
            notifyListeners(StateResetter(this, 15))
            return
        }

        // In state 1 a new client is requested even for the same key.
        if (state != STATE_AVAILABLE) {
            // Repeating the stored key while setting up, ready or failed does nothing; siteKey
            // starts as null, so the first real key from STATE_UNAVAILABLE goes through.
            if (Objects.equals(this.siteKey, siteKey)) return
            if (state == STATE_READY) {
                // From STATE_READY with a new key, retriesLeft becomes 3 and then 2 after the
                // decrement below.
                retriesLeft = DEFAULT_RETRIES
                logger.warn(IllegalStateException("Captcha client initialization requested second time with another key with already existing client. It is not recommended."))
            }

            clientSession = null
        }
        state = STATE_SETUP
        this.siteKey = siteKey
        // Disposing the earlier subscription keeps its callbacks from reaching this manager after
        // the new request starts.
        SubscriptionUtils.dispose(subscription)
        retriesLeft--
        logger.info("ReCaptchaV3 client requested.")

        val tasksClient: Task<RecaptchaTasksClient> =
            Recaptcha.getTasksClient(platformContext.value as Application, siteKey)
        val single = Single.create<Any>(TaskSingle(tasksClient))
        // If the task's Single fails, it resumes with whatever the fallback resolver supplies for
        // this platform context.
        val fallback = FallbackResolver(platformContext, 2)
        val next = SingleResumeNext<Any>(single, fallback)
        val map = SingleMap<Any, Any>(next, IdentityFunction.INSTANCE)
        val onSubscribe = ClientCallback(this, 0)
        subscription = SingleDoOnSubscribe<Any>(map, onSubscribe)
            .subscribe(ClientCallback(this, 1), ClientCallback(this, 2))
    }

    companion object {
        const val STATE_UNAVAILABLE = 0
        const val STATE_AVAILABLE = 1
        const val STATE_SETUP = 2
        const val STATE_READY = 3
        const val STATE_FAILED = 4


        private const val DEFAULT_RETRIES = 3
    }
}
