/*
 * Implements many callback interfaces in one class: RxJava function, predicate and completable
 * operator, Play services task continuation and completion listener, future resolver,
 * window-insets listener, state listener and plugin. Methods with several behaviours pick one by
 * the kind given at construction, while single-behaviour methods ignore kind. Every branch casts
 * target, argument and the incoming value to the types it needs, so a wrong combination fails with
 * ClassCastException only when the callback runs. Instances can build other instances: kind 22 of
 * apply creates a kind-20 instance whose test method filters payment methods.
 */
package app.callbacks

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import android.view.ViewGroup

import api.messages.Currency
import api.messages.PayGateAddPaymentAccountInfo
import api.messages.PaymentAccount
import api.messages.PaymentMethodType
import api.messages.PaymentProvider
import api.messages.TopUpOptions
import api.messages.TopUpRequest
import api.messages.TransactionInfo

import app.accounts.LinkedAccount
import app.actions.ErrorAction
import app.checkout.Merchant
import app.checkout.TopUpOrder
import app.checkout.TopUpSelection
import app.common.ProviderTopUpCallback
import app.conditions.Condition
import app.confirmation.ConfirmationStatus
import app.confirmation.FeeConfirmation
import app.core.typed.Location
import app.core.typed.MerchantId
import app.payment.Money
import app.core.typed.Point
import app.currency.Currencies
import app.diagnostics.LogLevel
import app.fees.FeeCheck
import app.geo.GeoMapper
import app.geocoding.Geocoder
import app.geocoding.GeocodingRepository
import app.links.impl.DefaultLinkFactory
import app.logging.Logger
import app.methods.MethodAvailability
import app.navigation.impl.AppNavigator
import app.operators.ConditionalObserver
import app.operators.ConditionalOperator
import app.payment.flow.TopUpResultHandler
import app.payment.flow.WalletTopUpPresenter
import app.places.AddressLookup
import app.places.AddressLookupCallback
import app.plugins.Plugin
import app.plugins.PluginHost
import app.repository.AccountRepository
import app.repository.LinkedAccountRepository
import app.dns.OpenDnsResolver
import app.screen.ScreenCallback
import app.screen.ScreenController
import app.state.StateListener
import app.state.StateStore
import app.sync.DispatchLogMessage
import app.sync.EventDispatcher
import app.sync.EventSender
import app.sync.SyncEvent
import app.topup.PaymentCallback
import app.topup.TopUpCallback
import app.topup.TopUpLinkProvider
import app.topup.TopUpRepository
import app.wallets.DanaService
import app.wallets.GoPayService
import app.wallets.WalletCallback
import app.wallets.ZainCashService

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.core.CompletableOperator
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty
import io.reactivex.rxjava3.internal.operators.maybe.MaybeEmpty
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMapMaybe
import io.reactivex.rxjava3.internal.operators.single.SingleMap

import java.io.BufferedOutputStream
import java.io.IOException
import java.io.OutputStream
import java.net.HttpURLConnection
import java.util.Collections
import java.util.Date
import java.util.Objects
import java.util.Optional
import java.util.function.Supplier

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigServerException
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.remoteconfig.internal.ConfigMetadataClient
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.observers.EmptyCompletableObserver

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * Shared callback whose behaviour is selected by [kind]; [target] and [argument]
 * are the values captured for the selected callback.
 */
class MultiplexCallback(
    val kind: Int,
    val target: Any?,
    val argument: Any?
) :
    Plugin,
    StateListener,
    OnCompleteListener<Any?>,
    Continuation<Any?, Any?>,
    CallbackToFutureAdapter.Resolver<Any?>,
    Function<Any, Any>,
    OnApplyWindowInsetsListener,
    CompletableOperator,
    Predicate<Any> {

    /**
     * Removes the key in argument from the map in target while holding that map's own monitor, so
     * callers sharing the map see consistent removals. An absent key leaves the map unchanged, and
     * the task comes back as it was.
     */
    private fun removePendingRequest(task: Task<Any?>): Any {
        val deduplicator = target as MutableMap<String, *>
        val key = argument as String
        synchronized(deduplicator) {
            deduplicator.remove(key)
            return task
        }
    }

    /**
     * Records a remote-config fetch outcome in the handler's metadata and returns the task
     * unchanged, so then() can pass it down the chain.
     */
    private fun recordFetchResult(task: Task<Any?>): Any {
        val handler = target as ConfigFetchHandler
        val fetchTime = argument as Date
        if (task.isSuccessful) {
            val metadata = handler.metadata
            synchronized(metadata.lock) {
                // On success, status -1 and fetchTime's milliseconds are written in one edit while
                // holding metadata.lock; apply() commits the preferences asynchronously.
                metadata.preferences.edit().putInt("last_fetch_status", -1)
                    .putLong("last_fetch_time_in_millis", fetchTime.time).apply()
            }
        } else {
            val exception = task.exception
            // A failed task with no exception records nothing. A throttling exception is recorded as
            // throttled, and any other exception as failed.
            if (exception != null) {
                val throttled = exception is FirebaseRemoteConfigFetchThrottledException
                val metadata = handler.metadata
                if (throttled) {
                    metadata.updateLastFetchAsThrottled()
                } else {
                    metadata.updateLastFetchAsFailed()
                }
            }
        }
        return task
    }

    /**
     * Kind 10 wraps the downstream observer in a ConditionalObserver. Every other kind runs the
     * Action in argument before any upstream subscription exists.
     */
    override fun apply(observer: CompletableObserver): CompletableObserver {
        when (kind) {
            10 -> {
                val operator = target as ConditionalOperator
                return ConditionalObserver(operator, argument as Condition, observer)
            }

            else -> {
                val action = argument as Action
                var result = observer
                try {
                    action.run()
                } catch (e: Throwable) {
                    // If the action throws, the downstream observer is first given an empty
                    // disposable and then the error, since onSubscribe must come first. The
                    // returned EmptyCompletableObserver then takes any upstream events, so the
                    // downstream observer is not signalled twice.
                    observer.onSubscribe(Disposable.empty())
                    observer.onError(e)
                    result = EmptyCompletableObserver()
                }
                return result
            }
        }
    }

    /**
     * Any kind not listed below falls to the final branch, which treats value as a Throwable.
     */
    override fun apply(value: Any): Any {
        return when (kind) {
            5 -> {
                val host = value as String
                val resolver = target as OpenDnsResolver
                // Plain concatenation with no separator: value must already end so that
                // "dns-query" can follow directly, for example with a trailing slash. The argument
                // string is appended as the dns parameter without further encoding here.
                val url = host + "dns-query?dns=" + (argument as String)
                val headers = OpenDnsResolver.headers
                resolver.httpClient.get(url, headers)
            }

            6 -> {
                val info = value as PayGateAddPaymentAccountInfo
                val repository = target as LinkedAccountRepository
                // Only BY_MTN and BY_MPESA have mappers, and any other provider throws
                // RuntimeException, so this function errors the stream instead of returning a
                // value.
                val mapper = when (argument as PaymentProvider) {
                    PaymentProvider.BY_MTN -> repository.mtnMapper
                    PaymentProvider.BY_MPESA -> repository.mpesaMapper
                    else -> throw RuntimeException("Wrong added account answer")
                }
                mapper.map(info) as LinkedAccount
            }

            7 -> {
                val account = value as PaymentAccount
                val repository = target as AccountRepository
                // BY_MPESA accounts load from mpesaSource, and every other provider, including
                // null-free unknown ones, loads from fallbackSource.
                if (argument as PaymentProvider == PaymentProvider.BY_MPESA) {
                    repository.mpesaSource.loadAccount(account.paymentAccountId)
                } else {
                    repository.fallbackSource.loadAccount(account.paymentAccountId)
                }
            }

            // Builds the top-up request for the presenter's payment method, then feeds its result
            // into TopUpResultHandler as a Maybe.
            9 -> {
                val merchantId = value as MerchantId
                val presenter = target as WalletTopUpPresenter
                val params = presenter.topUpParams
                val method = params.paymentMethod
                val merchant = params.merchant
                // Branching is on the enum ordinal rather than its constants, so reordering
                // PaymentMethodType changes which top-up path runs.
                val ordinal = method.ordinal
                val amount: Money = presenter.wallet
                // Ordinals 2 and 6 produce an error Single. Ordinal 0 or any ordinal above 10
                // leaves single null, and the !! below then throws NullPointerException.
                val single: Single<*>? = when (ordinal) {
                    1 -> presenter.repository.topUpWithToken(
                        merchantId,
                        presenter.paymentContext,
                        amount,
                        argument as String
                    )

                    2 -> Single.error<Any>(RuntimeException("Requested top-up by Apple Pay but ApplePayRepository not implemented"))

                    3 -> presenter.repository.topUpWithMerchantAccount(merchantId, merchant, amount)

                    // Wallet providers (ordinals 4, 8 and 10) follow one pattern. The merchant
                    // creates a payment, the provider's wallet service handles it through
                    // WalletCallback, and TopUpCallback then performs the top-up. Each step starts
                    // only after the previous Single succeeds.
                    4 -> {
                        val repository = presenter.repository
                        val provider = PaymentProvider.BY_GOPAY
                        // The currency is looked up from the amount's currency code.
                        // requireNonNull stops before any payment is created if the lookup gives
                        // nothing back.
                        val currency: Currency = Currencies.fromCode(amount.currency)
                        Objects.requireNonNull(currency)
                        val payment = merchant.createPayment(provider, currency)
                        val goPayService = repository.goPayService as GoPayService
                        val map = SingleFlatMap(payment, WalletCallback<SingleSource<Any>>(goPayService, 10))
                        SingleFlatMap(map, TopUpCallback(repository, merchantId, amount, 2))
                    }

                    // MTN, and M-Pesa at ordinal 7, use PaymentCallback and then
                    // ProviderTopUpCallback, which also receives the provider.
                    5 -> {
                        val repository = presenter.repository
                        val provider = PaymentProvider.BY_MTN
                        val currency: Currency = Currencies.fromCode(amount.currency)
                        Objects.requireNonNull(currency)
                        val payment = merchant.createPayment(provider, currency)
                        val map = SingleFlatMap(payment, PaymentCallback(repository, 2))
                        SingleFlatMap(map, ProviderTopUpCallback(repository, provider, merchantId, amount, 4))
                    }

                    6 -> Single.error<Any>(RuntimeException("Requested top-up by Apple Pay but ApplePayRepository not implemented"))

                    7 -> {
                        val repository = presenter.repository
                        val provider = PaymentProvider.BY_MPESA
                        val currency: Currency = Currencies.fromCode(amount.currency)
                        Objects.requireNonNull(currency)
                        val payment = merchant.createPayment(provider, currency)
                        val map = SingleFlatMap(payment, PaymentCallback(repository, 2))
                        SingleFlatMap(map, ProviderTopUpCallback(repository, provider, merchantId, amount, 4))
                    }

                    8 -> {
                        val repository = presenter.repository
                        val provider = PaymentProvider.BY_ZAIN_CASH
                        val currency: Currency = Currencies.fromCode(amount.currency)
                        Objects.requireNonNull(currency)
                        val payment = merchant.createPayment(provider, currency)
                        val zainCashService = repository.zainCashService as ZainCashService
                        val map = SingleFlatMap(payment, WalletCallback<SingleSource<Any>>(zainCashService, 11))
                        SingleFlatMap(map, TopUpCallback(repository, merchantId, amount, 3))
                    }

                    // Ordinals 3 and 9 call the repository directly, with no payment-creation
                    // step.
                    9 -> presenter.repository.topUpWithMerchant(merchantId, merchant, amount)

                    10 -> {
                        val repository = presenter.repository
                        val provider = PaymentProvider.BY_DANA_E_WALLET
                        val currency: Currency = Currencies.fromCode(amount.currency)
                        Objects.requireNonNull(currency)
                        val payment = merchant.createPayment(provider, currency)
                        val danaService = repository.danaService as DanaService
                        val map = SingleFlatMap(payment, WalletCallback<SingleSource<Any>>(danaService, 12))
                        SingleFlatMap(map, TopUpCallback(repository, merchantId, amount, 0))
                    }

                    else -> null
                }
                SingleFlatMapMaybe(single!!, TopUpResultHandler(presenter, method, 0))
            }

            12 -> {
                val error = value as Throwable
                // Error handler: it logs the failure, then returns the fallback geocoder's result
                // for the point in argument, so a failed primary lookup resumes with a second
                // source.
                val repository = target as GeocodingRepository
                repository.logger.error("Error on geocoding.", error)
                repository.fallbackGeocoder.geocode(argument as Point)
            }

            // Sends argument as a JSON POST body and yields true only for a 2xx response.
            13 -> {
                val connection = value as HttpURLConnection
                connection.requestMethod = "POST"
                connection.doInput = true
                connection.doOutput = true
                val body = argument as String
                // The fixed length counts bytes, not characters, and must match what is written.
                // For example, "é" is 1 character but 2 UTF-8 bytes, which is the charset
                // toByteArray() uses.
                connection.setFixedLengthStreamingMode(body.toByteArray().size)
                connection.setRequestProperty("Content-Type", "application/json;charset=utf-8")
                connection.connect()
                val outputStream = connection.outputStream
                val stream: OutputStream = BufferedOutputStream(outputStream)
                stream.write(body.toByteArray())
                stream.flush()
                // Reading responseCode waits for the server's reply. 200 and 204 give true, while
                // 302 or 500 give false.
                val responseCode = connection.responseCode
                responseCode >= 200 && responseCode < 300
            }

            18 -> {
                val location = value as Location
                val lookup = target as AddressLookup
                val point = GeoMapper.toPoint(location)
                // The reverse-geocoded result is mapped through the lookup's own callback.
                val maybe = (argument as Geocoder).reverseGeocode(point).map(AddressLookupCallback(lookup, 2))
                // onErrorComplete(alwaysTrue) turns any error into an empty completion, so callers
                // never see geocoding failures. doFinally runs after success, empty completion or
                // disposal.
                maybe.onErrorComplete(Functions.alwaysTrue()).doOnSuccess(ScreenCallback(lookup, 18)).doFinally(AddressLookupCallback(lookup, 3))
            }

            19 -> {
                val info = value as TransactionInfo
                val provider = target as TopUpLinkProvider
                val reference = info.reference
                // Optional.of rejects null, so a null link from the factory would throw instead of
                // yielding an empty Optional.
                Optional.of((provider.linkFactory as DefaultLinkFactory).create(argument as String, reference))
            }

            21 -> {
                // Ignores value; the order is built only from the captured request and the
                // currency in argument.
                val request = target as TopUpRequest
                val merchantId = request.merchantId
                val provider = request.provider
                val reference = request.reference
                val description = request.description
                val currency = argument as Currency
                TopUpOrder(merchantId, currency, provider, reference, description)
            }

            22 -> {
                val map = value as Map<*, *>
                val availability = target as MethodAvailability
                val methods = (argument as TopUpOptions).methods
                // A null or empty method list gives an empty list without consulting availability.
                // Otherwise null entries are dropped and the rest are filtered by test() of a
                // kind-20 instance. For example, [A, null, B] with only A enabled gives [A].
                val single: Single<*> = if (methods != null && !methods.isEmpty()) {
                    val list = ArrayList<Any>()
                    for (method in methods) {
                        if (method != null) {
                            list.add(method)
                        }
                    }
                    val observable = Observable.fromIterable(list)
                    val filter = MultiplexCallback(20, availability, map)
                    ObservableFilter(observable, filter).toList()
                } else {
                    Single.just(Collections.emptyList<Any>())
                }
                // Either way, the resulting list is mapped with WalletCallback together with the
                // same provider map.
                SingleMap(single, WalletCallback<Any>(map, 7))
            }

            23 -> {
                val check = value as FeeCheck
                // A cancelled check closes the navigator and completes empty, so nothing
                // downstream runs.
                if (check.cancelled) {
                    (target as AppNavigator).close()
                    MaybeEmpty.INSTANCE
                } else {
                    // The fee counts only when feeRequired is set and fee is non-null. feeRequired
                    // with a null fee gives FAILED and leaves the FeeConfirmation untouched.
                    val fee = if (check.feeRequired) check.fee else null
                    val status = if (fee != null) {
                        (argument as FeeConfirmation).fee = fee
                        ConfirmationStatus.CONFIRM_FEE_REQUIRED
                    } else {
                        ConfirmationStatus.FAILED
                    }
                    Maybe.just(status)
                }
            }

            24 -> {
                val merchants = value as Collection<*>
                TopUpRepository.selectMerchant(argument as MerchantId, merchants)
            }

            25 -> {
                val method = value as PaymentMethodType
                // Only methods in supportedMethods are accepted, and any other method errors the
                // Maybe.
                if ((target as TopUpRepository).supportedMethods.contains(method)) {
                    val selection = argument as TopUpSelection
                    // The same TopUpSelection instance is mutated and emitted on every call, so a
                    // later call overwrites the method seen by earlier subscribers.
                    selection.method = method
                    Maybe.just(selection)
                } else {
                    Maybe.error(IllegalArgumentException("Unknown TopUpMethod."))
                }
            }

            26 -> {
                val merchants = value as Collection<Merchant>
                val repository = target as TopUpRepository
                // Linear search compared with Objects.equals, which handles null ids. With
                // duplicate ids the first merchant in iteration order wins. With no match, a
                // warning is logged and the Maybe completes empty.
                for (merchant in merchants) {
                    val id = merchant.id
                    if (Objects.equals(argument as MerchantId, id)) {
                        return Maybe.just(merchant)
                    }
                }
                (repository.logger as Logger).warn("Can't find merchant by Id.")
                MaybeEmpty.INSTANCE
            }

            28 -> {
                val dispatcher = target as EventDispatcher
                val fallback = argument as java.util.function.Function<Any, Any>
                val event = value as SyncEvent
                val subject = dispatcher.subject
                val level = LogLevel.TRACE
                // With a subject, the event is logged at TRACE and completes at once; only
                // broadcast events are pushed to the subject. Without one, the fallback function
                // handles the event, and its result must be a CompletableSource.
                if (subject != null) {
                    dispatcher.log.log(level, null, DispatchLogMessage(dispatcher, event, 1))
                    if (event.isBroadcast()) {
                        dispatcher.subject.onNext(event)
                    }
                    CompletableEmpty.INSTANCE
                } else {
                    dispatcher.log.log(level, null, DispatchLogMessage(dispatcher, event, 2))
                    fallback.apply(event) as CompletableSource
                }
            }

            else -> {
                val error = value as Throwable
                val sender = target as EventSender
                // The supplier is evaluated now, when the error arrives, not when the Completable
                // is subscribed. ErrorAction itself runs only on subscription.
                val result = (argument as Supplier<*>).get()
                Completable.fromAction(ErrorAction(sender, result, error, 3))
            }
        }
    }

    /**
     * Reads enabled from the lazily created store, which is initialised on the first state change.
     * True calls show(). False hides the overlay, stops the tracker and clears visible, but only
     * when the controller is currently visible, so repeated false states do nothing.
     */
    override fun onStateChanged() {
        val controller = target as ScreenController
        if (((argument as Lazy<*>).value as StateStore).enabled.value as Boolean) {
            controller.show()
        } else if (controller.visible) {
            controller.overlay.hide()
            controller.tracker.stop()
            controller.visible = false
        }
    }

    /**
     * Attaches both plugins to the same host, target first and then argument.
     */
    override fun attach(host: PluginHost) {
        (target as Plugin).attach(host)
        (argument as Plugin).attach(host)
    }

    /**
     * Completes the future from the Deferred in target. A null cause means normal completion, so
     * getCompleted() is safe there. Cancellation maps to setCancelled, and any other cause becomes
     * the future's exception. The returned argument serves as the future's debug label.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        val deferred = target as Deferred<*>
        deferred.invokeOnCompletion { cause ->
            when (cause) {
                null -> completer.set(deferred.getCompleted())
                is java.util.concurrent.CancellationException -> completer.setCancelled()
                else -> completer.setException(cause)
            }
        }
        return argument
    }

    /**
     * Looks up the Context in the container, passes it to the function in argument, and pairs the
     * string in target with the result.
     */
    fun f(container: (Class<*>) -> Any?): Any {
        val context = container(Context::class.java)
        val version = (argument as (Any?) -> String)(context)
        return Pair(target as String, version)
    }

    /**
     * Both kinds first apply the view's default inset handling, then compute the bottom gesture
     * inset minus the bottom system-window inset. For example, 48 and 32 give 16. A consumed
     * result is replaced by the CONSUMED constant.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        when (kind) {
            8 -> {
                val block = argument as (Int) -> Unit
                val applied = ViewCompat.onApplyWindowInsets(target as View, insets)
                val windowInsets = insets
                val gestureInsets = windowInsets.systemGestureInsets
                val systemBarInsets = windowInsets.systemWindowInsets
                // Kind 8 only reports the difference to the callback and does not change any
                // padding.
                block.invoke(gestureInsets.bottom - systemBarInsets.bottom)
                return if (applied.isConsumed) WindowInsetsCompat.CONSUMED else applied
            }

            else -> {
                val rootView = target as ViewGroup
                val paddingTarget = argument as View
                val applied = ViewCompat.onApplyWindowInsets(rootView, insets)
                val windowInsets = insets
                val gestureInsets = windowInsets.systemGestureInsets
                val systemBarInsets = windowInsets.systemWindowInsets
                val bottom = gestureInsets.bottom - systemBarInsets.bottom
                // The other kind sets the difference as the bottom padding of the view in argument
                // and keeps its other three paddings.
                paddingTarget.setPadding(
                    paddingTarget.paddingLeft,
                    paddingTarget.paddingTop,
                    paddingTarget.paddingRight,
                    bottom
                )
                return if (applied.isConsumed) WindowInsetsCompat.CONSUMED else applied
            }
        }
    }

    /**
     * Ignores the task's outcome, so the intent is delivered whether the task succeeded or failed.
     */
    override fun onComplete(task: Task<Any?>) {
        (target as java.util.function.Consumer<Intent>).accept(argument as Intent)
    }

    /**
     * A method passes only if it is enabled. The two Apple Pay types also need their matching
     * provider key in the map, and every other enabled method passes whatever the map holds.
     */
    override fun test(value: Any): Boolean {
        val method = value as PaymentMethodType
        if ((target as MethodAvailability).enabledMethods.contains(method)) {
            val providers = argument as Map<*, *>
            if ((method != PaymentMethodType.BY_STRIPE_APPLE_PAY || providers.containsKey(PaymentProvider.BY_STRIPE_APPLE_PAY))
                && (method != PaymentMethodType.BY_NATIVE_APPLE_PAY || providers.containsKey(PaymentProvider.BY_NATIVE_APPLE_PAY))
            ) {
                return true
            }
        }
        return false
    }

    /**
     * Kinds 3 and 15 run their side effect and return the same task, so the chain continues with
     * the original result. Kind 16 leaves the decision to fetch to the handler, with the headers
     * in argument.
     */
    override fun then(task: Task<Any?>): Any? {
        when (kind) {
            3 -> {
                removePendingRequest(task)
                return task
            }

            15 -> {
                recordFetchResult(task)
                return task
            }

            16 -> {
                val headers = argument as HashMap<String, String>
                return (target as ConfigFetchHandler).fetchIfCacheExpiredAndNotThrottled(task, 0L, headers)
            }

            else -> {
                val client = target as ConfigRealtimeHttpClient
                val connectionTask = argument as Task<*>
                var connection: HttpURLConnection? = null
                var responseCode: Int? = null
                try {
                    // A failed connection task is rethrown as IOException and caught below.
                    // responseCode then stays null, so the finally block treats it as a failure
                    // and records backoff.
                    if (!connectionTask.isSuccessful) {
                        throw IOException(connectionTask.exception)
                    }
                    // The running flag is set only once a connection exists, and the finally block
                    // clears it whatever the outcome.
                    client.setIsHttpConnectionRunning(true)
                    connection = connectionTask.result as HttpURLConnection
                    responseCode = connection.responseCode
                    // On 200 the retry counter is reset under the client's lock and backoff
                    // metadata is cleared before auto-fetch starts listening on this connection.
                    if (responseCode == 200) {
                        synchronized(client) {
                            client.httpRetriesRemaining = 8
                        }
                        client.metadata.setRealtimeBackoffMetadata(0, ConfigMetadataClient.NO_BACKOFF_TIME)
                        client.startAutoFetch(connection).listenForNotifications()
                    }
                } catch (e: IOException) {
                    Log.d(
                        "FirebaseRemoteConfig",
                        "Exception connecting to real-time RC backend. Retrying the connection...",
                        e
                    )
                } finally {
                    // The connection is closed here for every outcome, including after listening
                    // on a 200 response ends.
                    ConfigRealtimeHttpClient.closeRealtimeHttpConnection(connection)
                    client.setIsHttpConnectionRunning(false)
                    // A missing response code counts as a failure, as does any code for which
                    // isStatusCodeRetryable returns true; the current time is then recorded as the last failed
                    // stream connection.
                    val connectionFailed = responseCode == null || ConfigRealtimeHttpClient.isStatusCodeRetryable(responseCode)
                    if (connectionFailed) {
                        client.updateBackoffMetadataWithLastFailedStreamConnectionTime(Date(System.currentTimeMillis()))
                    }
                    // A reachable server that answered with something other than 200 goes to
                    // propagateErrors; every other outcome, including success and counted failures,
                    // goes to retryHttpConnectionWhenBackoffEnds.
                    if (!connectionFailed && responseCode != 200) {
                        val message = String.format(
                            "Unable to connect to the server. Try again in a few minutes. HTTP status code: %d",
                            responseCode
                        )
                        // connection!! holds here, because a non-null responseCode was only ever
                        // read from a non-null connection. Only a 403 has its error body parsed
                        // for the message.
                        val errorMessage = if (responseCode == 403) ConfigRealtimeHttpClient.parseForbiddenErrorResponseMessage(connection!!.errorStream) else message
                        client.propagateErrors(FirebaseRemoteConfigServerException(responseCode!!, errorMessage))
                    } else {
                        client.retryHttpConnectionWhenBackoffEnds()
                    }
                }
                // Always returns a completed task with a null result; errors reach callers only
                // through propagateErrors.
                return Tasks.forResult(null)
            }
        }
    }
}
