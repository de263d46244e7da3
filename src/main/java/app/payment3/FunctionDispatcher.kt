/*
 * Packs many small RxJava callbacks into one class so a single type can act as mapper, filter,
 * comparator step or Single source. apply unwraps envelopes and options, turns responses into
 * Maybe or Single results, encodes payloads as UTF-8 JSON bytes and builds RouteItem values from
 * routes. test screens payment orders, optional results, errors and payment gateways. compare, map
 * and subscribe ignore kind.
 */
package app.payment3

import api.messages.ApiAddPaymentAccountInfo
import api.messages.PayGateAddPaymentAccountInfo
import api.messages.PaymentOrder
import api.messages.PaymentOrderStatus
import api.messages.PaymentMethodType
import api.messages.PaymentGateway
import api.messages.MessageEnvelope

import app.card.KeyValuePair
import app.messages.RouteResult
import app.payment.ActionEvent
import app.payment.FareBreakdown
import app.payment.ActionResponse
import app.payment.RoutesResponse

import entities.Identifiable

import codec.JsonCodec
import comparison.ComparisonStep
import containers.ValueContainer
import details.DetailInfo
import holders.DataHolder
import listeners.EmitterCompleteListener
import lists.ListResult
import mapping.StringMapper
import operations.Operation
import outcome.NoResult
import requests.RequestPayload
import results.ResultEntry
import routes.RouteItem
import search.SearchResponse

import com.google.firebase.messaging.FirebaseMessaging

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate

import java.nio.charset.Charset
import java.util.Optional
import java.util.concurrent.TimeoutException

/**
 * The kind chooses the branch in apply and test; a value of the wrong type for that kind throws
 * ClassCastException.
 */
class FunctionDispatcher(@JvmField val kind: Int) : Function<Any, Any>, Predicate<Any>, ComparisonStep, StringMapper, SingleOnSubscribe<Any>, Operation {

    // Keeps a non-zero previous result, otherwise compares the two ids.
    override fun compare(first: Any?, second: Any?, previous: Any?): Any? {
        val left = first as Identifiable
        val right = second as Identifiable
        val result = previous as Int
        // Example: previous 0 with ids 3 and 7 gives a negative result from compareTo; previous 2
        // returns 2 whatever the ids.
        return if (result != 0) result else left.id.compareTo(right.id)
    }

    override fun apply(p: Any): Any {
        when (kind) {
            0 -> return (p as MessageEnvelope).payload
            2 -> {
                val error = p as Throwable
                // The original error becomes the cause, and it is returned as a failed Maybe, not
                // thrown.
                return Maybe.error<Any>(Exception("Error on geocoding on android platform.", error))
            }
            // get throws NoSuchElementException on an empty Optional; test kind 3 accepts only a
            // present ResultEntry.
            4 -> return (p as Optional<*>).get() as ResultEntry
            5 -> {
                val action = (p as ActionResponse).action
                // A null action completes the Maybe empty instead of failing.
                return if (action != null) Maybe.just(action) else Maybe.empty<Any>()
            }
            6 -> {
                val response = p as RoutesResponse
                val single: Single<*>
                val routes = response.routes
                if (routes != null) {
                    val list = ArrayList<Any?>(routes.size)
                    // The cast requires an ArrayList; each FareBreakdown becomes one RouteItem in
                    // order, and an empty list gives an empty successful list.
                    for (route in routes as ArrayList<FareBreakdown>) {
                        list.add(RouteItem(route))
                    }
                    single = Single.just(list)
                } else {
                    // Only a null routes field fails; an empty list still succeeds.
                    single = Single.error<Any>(RuntimeException("Routes has not been found."))
                }
                return single
            }
            7 -> {
                val payload = p as RequestPayload
                // The codec's JSON text is encoded as UTF-8, so a character such as é takes two
                // bytes.
                return JsonCodec.shared.encode(payload).toByteArray(Charset.forName("UTF-8"))
            }
            8 -> {
                val results = (p as SearchResponse).results
                // Null and empty results both give an empty Maybe; otherwise only the first result
                // is emitted.
                return Maybe.fromOptional(Optional.ofNullable(if (results != null && results.size != 0) results[0] else null))
            }
            13 -> return Optional.of(p as ActionEvent)
            15 -> {
                val route = (p as RouteResult).route
                // A null route maps to the shared RouteItem.EMPTY, never to null.
                return if (route == null) RouteItem.EMPTY else RouteItem(route)
            }
            22 -> return ListResult(p as List<*>)
            // The second cast succeeds only for a PayGateAddPaymentAccountInfo instance; the
            // default test branch checks for the PAY_GATE gateway.
            24 -> return (p as ApiAddPaymentAccountInfo) as PayGateAddPaymentAccountInfo
            // A null primary here, or secondary in the next kind, becomes an empty Optional.
            25 -> return Optional.ofNullable(((p as DataHolder).data as DetailInfo).primary)
            26 -> return Optional.ofNullable(((p as DataHolder).data as DetailInfo).secondary)
            27 -> return (p as KeyValuePair).key as PaymentMethodType
            28 -> return (p as KeyValuePair).value as Map<*, *>
            else -> return (p as ValueContainer).value
        }
    }

    override fun map(text: String): Any? {
        // The text is never read; every call returns NoResult.
        return NoResult
    }

    // Runs the messaging task on its executor and reports completion to the emitter.
    override fun subscribe(emitter: SingleEmitter<Any>) {
        val instance = FirebaseMessaging.getInstance()
        val source = instance.token
        // The emitter is reached only through this listener, once the token task completes.
        source.addOnCompleteListener(EmitterCompleteListener(emitter, 5))
    }

    override fun test(p: Any): Boolean {
        when (kind) {
            1 -> {
                val status = (p as PaymentOrder).paymentOrderStatus
                // Orders in either processing state are rejected; any other status, including
                // null, passes.
                return status != PaymentOrderStatus.PROCESSING_3DS && status != PaymentOrderStatus.PROCESSING
            }
            3 -> {
                val optional = p as Optional<*>
                // isPresent is checked first, so get is never called on an empty Optional.
                return optional.isPresent && optional.get() is ResultEntry
            }
            11 -> return p as Boolean
            // Only a TimeoutException passes; any other Throwable is rejected.
            12 -> return (p as Throwable) is TimeoutException
            else -> return (p as ApiAddPaymentAccountInfo).paymentGateway == PaymentGateway.PAY_GATE
        }
    }
}
