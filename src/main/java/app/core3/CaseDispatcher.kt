/*
 * Bundles many unrelated callbacks into one class: each instance holds an owner object and an
 * integer kind, and the Rx, Java or Android interface it is handed to decides which method runs.
 * The single-argument apply switches on kind to pick a branch. Each branch casts owner and the
 * argument to the types it needs, then returns a plain value, an Optional, or a Single, Maybe or
 * Completable. The other interface methods ignore kind and each assume one owner type. Some
 * branches build further instances so a stream can route each element through another kind, as
 * case 8 does with case 1.
 */
package app.core3

import android.media.ImageReader

import account.AmountInputModel
import account.MessageStore
import account.RefreshState
import account.Resettable

import android.util.Log

import androidx.arch.core.util.Function as H_2

import api.FeeDetail
import api.FetchRequest
import api.ParameterSet
import api.PricingRule
import api.PricingType
import api.PushRequest
import api.SectionRequirements

import application.ApplicationExtra
import application.ApplicationPayload

import cache.MemoryCache

import card.LoanCard

import config.ResolvedParameters
import config.Selection

import conversion.Converters

import crash.CrashReporter

import currency.AmountFormatter
import currency.CurrencyUtils

import database.AppDatabase

import di.ModuleHolder

import display.PaymentMilestone

import effects.SuccessEffects

import entity.Callables
import entity.Filters
import entity.Record

import extract.Extractors

import feature.DetailsLoader
import feature.IdSyncHelper
import feature.PaneState

import gate.StateGate

import history.HistoryStore

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.internal.fuseable.FuseToMaybe
import io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty
import io.reactivex.rxjava3.internal.operators.maybe.MaybeFromCompletable
import io.reactivex.rxjava3.internal.operators.observable.ObservableFlatMapCompletableCompletable
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSuccess

import java.util.Optional

import java.util.Collections

import json.JsonBody
import json.JsonBodyException

import loading.LoadFunctions

import loan.CurrencyConfig

import mapper.ListMapper

import mapping.ResponseMappers

import messages.Message
import messages.MessageRef

import meta.Metadata

import app.payment.Currency
import model.FeatureState
import app.payment.Money
import model.RepaymentPlan
import model.ResourceId
import model.Snapshot

import modules.ClientModule

import network.NetworkConfig
import network.UrlBuilder

import offer.PlanOption

import options.OptionBuilder

import sessions.SessionEvent
import sessions.SessionEventEncoder

import permissions.PermissionResult

import pricing.PlanCalculator

import remote.RemoteStoreImpl

import repository.RecordRepository
import repository.RecordUpdater

import screens.PermissionScreen

import sdk.SettingsActions

import selection.Selectors

import signal.Signal

import state.Quad

import summary.LoanSummary

import tasks.ActionDispatcher

import update.UpdateMode
import update.UpdateResult
import update.UpdateStatus

import util.CollectionUtils
import util.Tuple

import futures.FutureCompleter
import futures.FutureResolver
import imagequeue.SessionConfigControl
import imagequeue.SessionConfigTask
import imagequeue.ZslControl

/**
 * Nothing is checked at construction, so a wrong owner for the chosen kind or interface only shows
 * up as a ClassCastException when the callback is invoked.
 */
class CaseDispatcher(val owner: Any?, val kind: Int)
    : Function<Any, Any>, java.util.function.Consumer<Any?>, Predicate<Any>, BiFunction<Any, Any, Any>, Resettable, FutureResolver, H_2<Any, Any>, ImageReader.OnImageAvailableListener {

    /**
     * Forwards the value unchanged to owner, which must itself be a Consumer; kind plays no part.
     */
    override fun accept(obj: Any?) {
        (owner as java.util.function.Consumer<Any?>).accept(obj)
    }

    override fun apply(obj: Any): Any {
        // Any kind without its own branch, such as 5, 19 or 20, falls through to the update-status
        // mapping at the end.
        return when (kind) {
            14 -> {
                val arg = obj as Selection
                val loader = owner as DetailsLoader
                // The id is read from the selection once and passed, with the loader, into the
                // mapping applied to the loadAll result, so all loaded data is mapped against this
                // one id.
                val resourceId = arg.resourceId
                (loader.database as AppDatabase).itemDao().loadAll().map(LoadFunctions(26, loader, resourceId))
            }
            // Emits the incoming value once owner completes, turning a Completable step into a
            // Single that carries obj forward.
            15 -> (owner as Completable).toSingleDefault(obj)
            16 -> (owner as RecordUpdater).update(obj as Record)
            // Stores the snapshot in the repository's memory cache while this function runs and
            // returns an already-completed Completable, so subscribers see completion with no
            // further work.
            17 -> {
                ((owner as RecordRepository).cache as MemoryCache).put(obj as Snapshot)
                CompletableEmpty.INSTANCE
            }
            11 -> {
                (owner as ResourceResolver).resolve(obj as ResourceId)
            }
            8 -> {
                val playServicesDevicePartnerIds = obj as HashSet<*>
                val helper = owner as IdSyncHelper
                val completable: Completable
                // An empty id set yields an already-completed Completable instead of building a
                // stream with nothing to push.
                if (!playServicesDevicePartnerIds.isEmpty()) {
                    val coordinator = helper.coordinator as SyncCoordinator
                    val observable = Observable.fromIterable(playServicesDevicePartnerIds)
                    // each id is pushed through case 1 of a dispatcher bound to the repository
                    val mapper = CaseDispatcher(coordinator.repository, 1) as Function<Any?, CompletableSource>
                    // The false flag means errors are not delayed: the first failing push ends the
                    // combined Completable with that error.
                    completable = ObservableFlatMapCompletableCompletable(observable as Observable<Any?>, mapper, false)
                } else {
                    completable = CompletableEmpty.INSTANCE
                }
                completable
            }
            9 -> {
                val privacySandboxState = obj as FeatureState
                val gate = owner as StateGate
                val maybe: Maybe<*>
                // When the state is active, the two settings actions run through the client and
                // their completion is exposed as a Maybe that completes with no item; otherwise
                // the stored result is emitted directly.
                if (privacySandboxState.active) {
                    val client = ((gate.holder as ModuleHolder).module as ClientModule).client
                    val settings = client.settings
                    val completable: Completable = client.run(SettingsActions(settings, 0), SettingsActions(settings, 1))
                    // A Completable that supports fusion supplies its own Maybe view; any other is
                    // wrapped so the Maybe completes empty on success and forwards errors.
                    maybe = if (completable is FuseToMaybe<*>) {
                        completable.fuseToMaybe()
                    } else {
                        MaybeFromCompletable<Any?>(completable)
                    }
                } else {
                    maybe = Maybe.just(privacySandboxState.result)
                }
                maybe
            }
            12 -> {
                (owner as ResourceProcessor).process(obj as ResourceId)
            }
            10 -> {
                (owner as ResourceLoader).load(obj as ResourceId)
            }
            13 -> {
                val renderSettings = obj as PricingRule?
                val settings = owner as Money?
                if (settings != null && renderSettings != null &&
                    renderSettings.type == PricingType.TRANSACTIONAL) {
                    var totalRebillApr = 0.0
                    var totalRebillFees = 0L
                    // A null fee list is treated as empty, which leaves both totals at zero and
                    // the result empty.
                    val rebillDetailsList = CollectionUtils.orEmpty(renderSettings.fees) as List<FeeDetail>
                    rebillDetailsList.forEach { rebillDetails: FeeDetail ->
                        totalRebillFees += rebillDetails.flatFee
                        totalRebillApr += rebillDetails.ratePercent
                    }
                    // Flat fees are added as they are, while percentage rates are summed and
                    // applied once to the amount. With amount 10000 and fees of (200 flat, 1.5%)
                    // and (0 flat, 0.5%), the rates total 2.0, giving 200 plus round(10000 * 2.0 /
                    // 100) = 200, so 400.
                    val totalAdditionalInterest =
                        totalRebillFees + Math.round(settings.amount * totalRebillApr / 100.0)
                    // Only a positive total is returned, in the amount's currency; a zero or
                    // negative total, a null amount or rule, or a non-transactional rule gives an
                    // empty Optional.
                    if (totalAdditionalInterest > 0) {
                        Optional.of(Money(totalAdditionalInterest, settings.currency))
                    } else {
                        Optional.ofNullable(null)
                    }
                } else {
                    Optional.ofNullable(null)
                }
            }
            21 -> {
                val arg = obj as Tuple
                // The lookup result is cast to a non-null Message, so a key missing from the store
                // throws instead of producing a pair with a null message.
                val message =
                    (owner as MessageStore).messagesByKey.get((arg.first as MessageRef).key) as Message
                Tuple(message, arg.second as Metadata)
            }
            22 -> {
                val mapping = obj as Quad
                val immutableCurrencies = mapping.third as Optional<*>
                val orderedPaymentMilestones = mapping.fourth as List<*>
                // Without milestones or a currency config the summary is the shared EMPTY value,
                // and the loan is not consulted.
                if (orderedPaymentMilestones.isEmpty() || !immutableCurrencies.isPresent) {
                    LoanSummary.EMPTY
                } else {
                    val card = owner as LoanCard
                    val loan = card.currentLoan()
                    if (loan == null) {
                        // With no current loan the milestones are still shown, but the loan and
                        // the selected milestone are left null.
                        LoanSummary(orderedPaymentMilestones, null, null)
                    } else {
                        val repaymentPlanList: MutableList<RepaymentPlan> =
                            ArrayList(orderedPaymentMilestones.size)
                        // Each milestone is copied field by field into a new RepaymentPlan in
                        // input order, so the plan list lines up one to one with
                        // orderedPaymentMilestones.
                        for (pr in orderedPaymentMilestones as List<PaymentMilestone>) {
                            val plan = RepaymentPlan()
                            plan.dueDate = pr.dueDate
                            plan.amount = pr.amount
                            plan.term = pr.term
                            plan.label = pr.label
                            repaymentPlanList.add(plan)
                        }

                        val currencies = (immutableCurrencies.get() as CurrencyConfig).currencies

                        // The upfront fee is expressed in this fixed currency code, independent of
                        // the currency config read just above.
                        val derivedCurrencyCode = Currency.USD
                        val partnerSettings = card.partnerRate()
                        val displayable: PaymentMilestone
                        var upfrontFee: Money? = null
                        val upfrontFeePa = loan.upfrontFee
                        val selectedPlan: Optional<*>
                        // A plan is picked in one of three ways. An unwaived upfront fee is paired
                        // with the first repayment plan, if there is one. Otherwise an empty plan
                        // list falls back to the calculator's default. Otherwise every plan
                        // becomes an option, and the minimum by Selectors(22) wins.
                        if (upfrontFeePa != null && !upfrontFeePa.waived) {
                            upfrontFee = Money(loan.upfrontFee.amount, derivedCurrencyCode)
                            var currentPlan: RepaymentPlan? = null
                            if (repaymentPlanList.size > 0) {
                                currentPlan = repaymentPlanList[0]
                            }
                            // The same empty list is passed to the tax check and stored in the
                            // option, so this option carries no fee details.
                            val emptyDetails = Collections.emptyList<Any?>()
                            val personalLoanTaxes =
                                PlanCalculator.hasTaxes(loan, emptyDetails)
                            selectedPlan = Optional.of(
                                PlanOption(
                                    upfrontFee,
                                    currentPlan,
                                    personalLoanTaxes,
                                    emptyDetails,
                                    1.0
                                )
                            )
                        } else if (CollectionUtils.isEmptyList(repaymentPlanList)) {
                            selectedPlan = PlanCalculator.defaultPlan(loan, null, partnerSettings)
                        } else {
                            selectedPlan = repaymentPlanList.stream()
                                .map(OptionBuilder(loan, partnerSettings))
                                .filter(Filters(22))
                                .map(Selectors(11))
                                .min(Selectors(22))
                        }

                        // The chosen option is converted with the loan and currencies and reduced
                        // back to a RepaymentPlan; an empty result at any step gives null and
                        // therefore PaymentMilestone.EMPTY.
                        val currentPlan = selectedPlan.map(
                            Converters(
                                4,
                                loan,
                                currencies
                            )
                        ).map(Extractors(26)).orElse(null) as RepaymentPlan?

                        displayable = if (currentPlan == null) PaymentMilestone.EMPTY else PaymentMilestone(
                            currentPlan
                        )

                        LoanSummary(orderedPaymentMilestones, loan, displayable)
                    }
                }
            }
            0 -> {
                val extra = obj as ApplicationExtra
                val amount = extra.payload as ApplicationPayload
                val coordinator = owner as SyncCoordinator
                val store = coordinator.repository as RemoteStoreImpl
                val request = FetchRequest()
                request.resourceId = amount.resourceId
                // The fetch carries only the payload's resource id; the response is mapped first,
                // and the side effect registered next receives the mapped value together with the
                // original extra.
                val single = store.client.service.fetch(request).map(ResponseMappers(13))
                SingleDoOnSuccess(single, SuccessEffects(9, coordinator, extra))
            }
            23 -> {
                obj as PermissionResult
                val callback = (owner as PermissionScreen).component.graph.permissionChecker
                // The permission result itself is not used; the check is deferred into a Single
                // and runs on each subscription, not when this branch is evaluated.
                Single.fromCallable(Callables(callback, 5))
            }
            6 -> {
                val pair = obj as Tuple
                val parameters = owner as ParameterSet
                // Owner fields fill the fixed slots and the tuple fills the list and map slots; a
                // missing options object leaves the mode null.
                ResolvedParameters(
                    parameters.primary,
                    parameters.secondary,
                    pair.first as List<*>,
                    pair.second as Map<*, *>,
                    parameters.options?.mode
                )
            }
            18 -> {
                val list = obj as List<*>
                val mapper = owner as ListMapper
                // An empty list short-circuits to PaymentMilestone.EMPTY without calling the
                // transform; otherwise the transform's result must be a PaymentMilestone or the
                // cast throws.
                if (list.size > 0) mapper.transform.apply(list) as PaymentMilestone else PaymentMilestone.EMPTY
            }
            3 -> {
                val executor = obj as UrlBuilder
                val reporter = owner as CrashReporter
                // The log path ends with the reporter's id, and the URL is resolved by the builder
                // passed in as the argument.
                val url = executor.build("api/log/" + reporter.logId)
                val body = JsonBody()
                try {
                    body.put(reporter.bundle, "BUNDLE")
                    val buildInfo = NetworkConfig.buildInfo
                    body.put(buildInfo.buildNumber as String, "APP_BUILD_NUMBER")
                    body.put(buildInfo.version as String, "APP_VERSION")
                    body.put(true, "IS_CRASH")
                } catch (ignored: JsonBodyException) {
                    // the body is sent with whatever was added before the failure
                }
                // The parsed response is discarded by ignoreElement, so callers only see whether
                // the post succeeded or failed.
                reporter.client.post(url, body.toString(), ResponseParsers(9)).ignoreElement()
            }
            7 -> {
                // The pair holds the List first and the owner Map second, the same shape the kind
                // 6 branch reads from its tuple.
                Tuple((obj as List<*>), owner as Map<*, *>)
            }
            2 -> {
                obj as Signal
                // The history store is fetched from the supplier each time this branch runs, and
                // the signal only triggers it; the action itself runs when the Completable is
                // subscribed.
                val history = (owner as java.util.function.Supplier<*>).get() as HistoryStore
                Completable.fromAction(ActionDispatcher(history, 9))
            }
            1 -> {
                val signupMessage = obj as ResourceId
                val store = owner as RemoteStoreImpl
                val request = PushRequest()
                request.resourceId = signupMessage
                // Returns the service call directly; case 8 uses this result as the per-id
                // CompletableSource.
                store.client.service.push(request)
            }
            4 -> {
                val sessionEventBytes = obj as SessionEvent
                // The encoded form is logged at debug level and then returned as UTF-8 bytes, so
                // the log and the payload hold the same text.
                val sessionEventString = SessionEventEncoder.encode(sessionEventBytes)
                Log.d("EventGDTLogger", "Session Event: $sessionEventString")
                sessionEventString.toByteArray(charset("UTF-8"))
            }
            else -> {
                // A result with ordinal 0 maps to USER_CANCELLED; any other ordinal reports
                // UPDATED when owner is the REQUIRED mode and UPDATING for every other mode.
                if ((obj as UpdateResult).ordinal != 0) {
                    if (owner as UpdateMode == UpdateMode.REQUIRED) {
                        UpdateStatus.UPDATED
                    } else {
                        UpdateStatus.UPDATING
                    }
                } else {
                    UpdateStatus.USER_CANCELLED
                }
            }
        }
    }

    /**
     * Only clears the refreshing flag on owner; nothing else is reset.
     */
    override fun reset() {
        (owner as RefreshState).refreshing = false
    }

    override fun onImageAvailable(imageReader: ImageReader) {
        val control = owner as ZslControl

        try {
            // acquireLatestImage drops older queued frames and may return null, in which case
            // nothing is enqueued.
            imageReader.acquireLatestImage()?.let { control.enqueue(it) }
        } catch (e: IllegalStateException) {
            // ImageReader throws IllegalStateException when too many images are already acquired;
            // the frame is then skipped and only a warning is logged.
            Log.w("ZslControlImpl", "Failed to acquire latest image IllegalStateException = ${e.message}")
        }
    }

    override fun attachCompleter(completer: FutureCompleter?): Any {
        val control = owner as SessionConfigControl
        // The work is queued on the control's executor with the completer handed to the task; a
        // null completer throws here before anything is queued, and the returned string is fixed
        // whatever the task does.
        control.executor.execute(SessionConfigTask(1, control, completer!!))
        return "updateSessionConfigAsync"
    }

    override fun test(obj: Any): Boolean {
        val renderSettings = obj as SectionRequirements

        val pane = owner as PaneState

        // Each requires flag demands that the matching pane slot be non-null. Because && binds
        // tighter than ||, a rule that accepts a missing eighth slot passes whenever that slot is
        // null, even if earlier requirements fail.
        return ((!renderSettings.requiresFirst || pane.first != null)
                && (!renderSettings.requiresSecond || pane.second != null)
                && (!renderSettings.requiresThird || pane.third != null)
                && (!renderSettings.requiresFourth || pane.fourth != null)
                && (!renderSettings.requiresFifth || pane.fifth != null)
                && (!renderSettings.requiresSixth || pane.sixth != null)
                && (!renderSettings.requiresSeventh || pane.seventh != null)
                || renderSettings.acceptsMissingEighth && pane.eighth == null)
    }

    override fun apply(obj: Any, obj1: Any): Any {
        var multiplier = 1
        val incomingValue = obj as Quad
        val outgoingValue = obj1 as Quad

        val service = owner as AmountInputModel

        // The fraction digit count read here drives both the text rebuild and the multiplier
        // below.
        val currencyCode = CurrencyUtils.fractionDigits(service.currency)
        val incomingString = AmountInputModel.textOf(incomingValue.fourth as Optional<*>)
        var outgoingString = AmountInputModel.textOf(outgoingValue.fourth as Optional<*>)

        // With more than two fraction digits, the new text is rebuilt from the previous one,
        // carrying over a single typed or deleted character.
        if (currencyCode > 2
            && !CollectionUtils.isEmptyText(incomingString)
            && !CollectionUtils.isEmptyText(outgoingString)) {
            val adjustedIncomingString = StringBuilder(incomingString)
            val incomingLength = incomingString.length
            val outgoingLength = outgoingString.length

            // The previous text is trimmed by the digits beyond two: with 3 fraction digits,
            // incoming "12345" becomes "1234".
            adjustedIncomingString.delete(incomingLength - (currencyCode - 2), incomingLength)

            // A change is carried over only if it is one character long and the two texts match
            // across their shorter length. An added character is appended from the end of the new
            // text, and a removed one drops the last trimmed character. An earlier mismatch leaves
            // just the trimmed text. With 3 digits, "12345" to "123456" gives "12346".
            if (Math.abs(incomingLength - outgoingLength) == 1) {
                val incomingCharArray = incomingString.toCharArray()
                val outgoingCharArray = outgoingString.toCharArray()

                var index = 0
                while (true) {
                    if (index >= Math.min(incomingCharArray.size, outgoingCharArray.size)) {
                        if (outgoingLength > incomingLength) {
                            adjustedIncomingString.append(outgoingString[outgoingLength - 1])
                            break
                        }
                        adjustedIncomingString.delete(adjustedIncomingString.length - 1, adjustedIncomingString.length)
                        break
                    }
                    if (incomingCharArray[index] != outgoingCharArray[index]) {
                        break
                    }
                    index++
                }
            }
            outgoingString = adjustedIncomingString.toString()
        }

        val amount: Long
        if (outgoingString != null) {
            // The text must be a plain integer string, since Kotlin's toLong throws
            // NumberFormatException otherwise.
            val parsed = outgoingString.toLong()
            // Values are scaled toward hundredths: 0 digits multiply by 100, 1 digit by 10, and 2
            // or more keep the parsed value. So "12" with 0 digits becomes 1200, and "1234" with 2
            // digits stays 1234.
            if (currencyCode != 0) {
                if (currencyCode == 1) {
                    multiplier = 10
                }
            } else {
                multiplier = 100
            }
            amount = parsed * multiplier
        } else {
            amount = 0L
        }

        val newOutgoingString: String? = if (amount != 0L) {
            val digits = CurrencyUtils.fractionDigits(service.currency)
            // The amount is divided by 100 for display, using the currency's fraction digits as
            // both minimum and maximum, so 1234 with 2 digits formats from 12.34; a zero amount
            // gives no text.
            AmountFormatter.DEFAULT.format(amount / 100.0, digits, digits)
        } else {
            null
        }

        // Returns the scaled amount together with the optional formatted text.
        return Quad(amount, Optional.ofNullable(newOutgoingString))
    }
}
