/*
 * Builds a Single each time get is called, chosen by kind. Kind 0 resolves a DNS request through
 * the resolver that the source selects. Any other kind requests a reCAPTCHA token for an action
 * and times the request with a trace.
 */
package app.core3

import com.google.android.gms.tasks.Task
import com.google.android.recaptcha.RecaptchaAction

import dns.AnswerMappers

import app.request.DnsRequest
import doh.DohSource

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Supplier
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnError
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSuccess
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMapMaybe

import java.util.concurrent.atomic.AtomicReference

import app.factory.RecaptchaManager
import recaptcha.TraceCallbacks

import tasks.TaskSingle

import security.RecaptchaClientImpl

import storage.DnsResolver

import tasks.ResultCallbacks

class TokenSupplier(val owner: Any?, val source: Any?, val argument: Any?, val kind: Int)
    : Supplier<Any?> {

    override fun get(): Any? {
        return when (kind) {
            0 -> {
                val lookup = owner as DohLookup
                val dohSource = source as DohSource
                val ordinal = dohSource.ordinal
                var resolver: DnsResolver = lookup.defaultResolver
                // Ordinal 0 keeps the default resolver, 1 and 2 select the second and third, and
                // any other ordinal logs a warning and still uses the default.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            lookup.logger.warn("Unknown source used for doh: $dohSource")
                        } else {
                            resolver = lookup.thirdResolver
                        }
                    } else {
                        resolver = lookup.secondResolver
                    }
                }
                val query = argument as DnsRequest
                val single = resolver.resolve(query)
                val mapper = AnswerMappers(lookup, dohSource, query, 16)
                // The answer is flat-mapped to a Maybe together with the lookup, source and query,
                // and errors trigger the lookup's callback before reaching subscribers.
                SingleFlatMapMaybe(single, mapper).doOnError(ResultCallbacks(lookup, 19))
            }
            else -> {
                val recaptchaManager = owner as RecaptchaManager
                // The success and error callbacks share this AtomicReference, so whichever path
                // runs acts on the trace started just below.
                val perfTrace = AtomicReference<Any?>()
                perfTrace.set(recaptchaManager.platform.startTrace("recaptcha_v3_token_generation"))
                val optimizedClient = source as RecaptchaClientImpl
                val actionKey = argument as String

                val recaptchaAction = RecaptchaAction.custom(actionKey)
                val task: Task<String> = optimizedClient.tasksClient.executeTask(recaptchaAction)
                val single = Single.create(TaskSingle(task))
                val success = SingleDoOnSuccess(single, TraceCallbacks(perfTrace, 0))
                SingleDoOnError(success, TraceCallbacks(perfTrace, 1))
            }
        }
    }
}
