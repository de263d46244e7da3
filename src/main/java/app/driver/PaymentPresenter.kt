/*
 * Drives the driver's payment screen for one order: it derives the shown cost, discount, extra
 * cost, order details and a view state from the OrderSession's cost breakdown and status, and
 * pushes each result to the view through setProperty. The constructor seeds these properties.
 * Unless the order is already paid, it also subscribes to client events, order-filtered service
 * messages, payment updates and cash order statuses, re-attaches to a pay request cached for this
 * order, and may submit the total under review. onEvent routes view events to cost editing, total
 * confirmation, problem reports and payWith, which shares one cached pay request per order through
 * the client's payRequestCache. onStart fills in a missing cost breakdown and recomputes the
 * currency before refresh, which reruns every update in a fixed order.
 */
package app.driver

import actions.CompletionAction

import android.widget.Toast

import com.lanviren.taxi.driver.view.DriverPaymentActivity

import app.rx.ErrorLogger
import app.ui.ViewBinder

import cost.CostType

import costedit.CostEditor
import costedit.CostEditorCallback
import costedit.CostEditorSupplier
import costedit.ResultMapper

import app.component.AppComponent

import dialogs.DialogRequest

import driverdi.DriverComponent

import editing.EditCostSupplier

import enums.EnumOrdinals

import app.flow.ViewEvent
import events.ViewHost

import filters.OrderIdPredicate

import handlers.ClickHandler

import interactor.PaymentInteractor

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.operators.completable.CompletableCache
import io.reactivex.rxjava3.internal.operators.completable.CompletableDoFinally
import io.reactivex.rxjava3.internal.operators.completable.CompletableError
import io.reactivex.rxjava3.internal.operators.maybe.MaybeFilter
import io.reactivex.rxjava3.internal.operators.maybe.MaybeFlatten
import io.reactivex.rxjava3.internal.operators.maybe.MaybeMap
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.Arrays
import java.util.concurrent.TimeUnit

import checks.Require

import json.JsonException
import json.JsonObject

import app.logging.Logs

import mappers.MessageMapper

import app.payment.Money
import app.payment.Currency as MoneyCurrency
import model.OrderId
import app.payment.Payment
import app.payment.PaymentMethod
import app.payment.PaymentStatus as PaymentState

import order.OrderSession

import paymentevents.PaymentEventType
import paymentevents.PaymentProblemKind
import paymentevents.PaymentViewEvent

import payments.PaidPart

import paymentui.ExtraCostState
import paymentui.OrderDetailsModel
import paymentui.PaymentProperty
import paymentui.PaymentStatusInfo
import paymentui.PaymentTitle
import paymentui.PaymentTypeInfo
import paymentui.TipsInfo

import payment.PaymentView
import paymentview.PaymentViewBinder
import paymentview.PaymentViewHolder

import presenter.BasePresenter
import presenter.PresenterContext

import protocol.CostBreakdown
import protocol.CostMode
import protocol.DriverConfig
import protocol.OrderInfo
import protocol.OrderStatus
import protocol.OrderStore
import protocol.PayRequest
import protocol.PaymentProblemReason
import protocol.PaymentProblemRequest
import protocol.SubmitTotalRequest
import protocol.TotalVisibility

import rules.CostRules
import rules.OrderStatusRules

import rxtransform.TimeoutTransformer

import rxutil.DisposeUtil

import screen.ScreenDescriptor

import tuples.MutableTriple

import app.card.MoneyMath
import utils.Values

import widgets.CallbackAction

/**
 * alreadyPaid is read only during construction: it forces view state 2, skips every subscription
 * and makes totalEditable false.
 */
class PaymentPresenter(
    context: PresenterContext,
    val orderSession: OrderSession,
    alreadyPaid: Boolean
) : BasePresenter(context) {
    /**
     * Set by injectDependencies; the constructor reads it through interactor!! when alreadyPaid is
     * false, so it has to be set before that point.
     */
    lateinit var interactor: PaymentInteractor
    /**
     * Cost editor stored by injectDependencies after a Require.notNull check; used to open editor
     * screens from event code 10 and from openCostEditor.
     */
    lateinit var repository: CostEditor
    /**
     * Currency chosen by updateCurrency: null when cost mode is DISABLED and the total is not
     * editable, otherwise the base cost's currency or the driver config currency. It is passed to
     * the cost editor and used for the order-details cost amount.
     */
    var paymentSettings: MoneyCurrency? = null
    /**
     * Records which cost the editor was last opened for: TOTAL from event 1, EXTRA from event 2.
     */
    var costType: CostType? = null
    /**
     * Set to true when a payment problem is reported through event 8.
     */
    var paymentProblem = false
    /**
     * Flipped by event 0; together with viewState2 == 2 it decides whether updateOrderDetails
     * requests the expanded details.
     */
    var extendedDetailsShown = false

    // 1 = initial, 2 = already paid, 3 = receipt while paying, 4 = total under review
    var viewState2 = 1
    /**
     * Mirrors the session's breakdown; onStart computes one and writes it into the store when the
     * session has none. Most cost methods dereference it with !!, so they expect it to be present.
     */
    var costBreakdown: CostBreakdown? = null
    /**
     * Fixed at construction: true only when the details allow cost editing, cost mode is DISABLED
     * and the order was not already paid. E.g. costEditable = true, DISABLED and alreadyPaid =
     * false give true, while any already-paid order gives false.
     */
    val totalEditable: Boolean

    init {
        // Read before the update calls below, since every one of them reads costBreakdown.
        costBreakdown = orderSession.state().costBreakdown
        screenDescriptor = ScreenDescriptor(25)
        val details = orderSession.state().details
        totalEditable = details.costEditable && details.costMode == CostMode.DISABLED && !alreadyPaid
        // First property pass, run while paymentSettings is still null; onStart repeats these
        // updates through refresh once currency and breakdown are settled.
        updateCost()
        updateDiscount()
        updateExtraCost()
        updateOrderDetails()
        // The final total comes from the extra details JSON, either from a top-level finalTotal or
        // from one nested under orderExtraDetails.
        val extraDetails = orderSession.orderInfo().extraDetailsJson
        var string: String?
        if (!Values.isEmpty(extraDetails)) {
            string = try {
                var jSONObject = JsonObject(extraDetails)
                // When orderExtraDetails is present it must be an object, and finalTotal is then
                // read from inside it. E.g. {"orderExtraDetails":{"finalTotal":"12"}} yields "12".
                if (jSONObject.map.containsKey("orderExtraDetails")) {
                    val value = jSONObject.opt("orderExtraDetails")
                    if (value !is JsonObject) {
                        throw JsonException("JSONObject[" + JsonObject.quote("orderExtraDetails") + "]" + " is not a JSONObject.")
                    }
                    jSONObject = value
                }
                jSONObject.getString("finalTotal")
            } catch (e: JsonException) {
                val s2 =
                    "Deliver JSONException. orderExtraDetails = $extraDetails"
                Logs.LOGGER.logException(s2, e)
                null
            }
        } else {
            string = null
        }
        // Only a non-empty total is pushed to the view.
        if (Values.isNotEmpty(string)) {
            setProperty(PaymentProperty.SET_DELIVERY_TOTAL_COST, string)
        }
        // Already-paid orders move straight to state 2; others explicitly hide the informational
        // state, which the paid branch of renderState shows.
        if (alreadyPaid) {
            viewState2 = 2
        } else {
            setProperty(PaymentProperty.SHOW_INFORMATIONAL_STATE, java.lang.Boolean.FALSE)
        }
        // Has to run after viewState2 is chosen, because it evaluates and renders that state.
        updateViewState()
        // Paid orders rebuild their details because viewState2 == 2 now changes both the expanded
        // flag and the receipt-based cost.
        if (alreadyPaid) {
            updateOrderDetails()
        } else {
            // Live updates are wired only for unpaid orders, and each subscription is added to
            // disposables.
            val client = driverClient()
            val disposable = client.events.subscribe(PaymentConsumer(this, 3))
            val interactor2 = interactor!!
            val orderSession2 = orderSession
            val orderId = orderSession2.state().orderId
            val messages = interactor2.connection.serviceMessages
            // Service messages are kept only when they match this order's id, and are mapped
            // afterwards.
            val orderFilter = OrderIdPredicate(orderId, 2)
            val objectServiceMessages = ObservableMap(
                ObservableFilter(
                    messages,
                    orderFilter
                ), MessageMapper(28)
            )
            val objectServiceMessages2 = objectServiceMessages.subscribe(PaymentConsumer(this, 4))
            val updates = interactor2.paymentUpdates(orderSession2)
            // Payment updates and cash order statuses each pass through a PresenterPredicate
            // filter before reaching their consumers.
            val updateFilter = PresenterPredicate(this, 0)
            val objectPaymentUpdates =
                ObservableFilter(updates, updateFilter).subscribe(PaymentConsumer(this, 5))
            val statuses = interactor2.cashOrderStatuses()
            val statusFilter = PresenterPredicate(this, 1)
            val objectCashOrderStatuses =
                ObservableFilter(statuses, statusFilter).subscribe(PaymentConsumer(this, 6))
            disposables.addAll(disposable, objectServiceMessages2, objectPaymentUpdates, objectCashOrderStatuses)
            // A pay request cached on the client for this same order is re-attached here, with
            // progress shown and a finally action added to the presenter's subscription.
            val currentOrderId = orderSession2.state().orderId
            val requestCache = client.payRequestCache
            var pending: Completable? = null
            // The cache triple holds the order id first, the shared Completable second and the
            // cache's own subscription third; a cache entry for another order is ignored.
            if (requestCache.first as OrderId? == currentOrderId) {
                pending = requestCache.second as Completable?
            }
            if (pending != null) {
                showProgress(true)
                disposables.addAll(CompletableDoFinally(pending, PresenterAction(this, 1)).subscribe())
            }
            // When the total is under review, the cost cannot be edited and cost mode is not
            // DISABLED, the total is submitted at once, composed with a TimeoutTransformer of
            // 180000 ms (3 minutes) on the computation scheduler.
            if (orderSession2.status() == OrderStatus.REVIEW_SUMMARY) {
                val details2 = orderSession2.state().details
                if (!details2.costEditable && details2.costMode != CostMode.DISABLED) {
                    val confirmation = confirmTotal()
                    val unit = TimeUnit.MILLISECONDS
                    val scheduler = Schedulers.computation()
                    disposables.addAll(confirmation.compose(TimeoutTransformer(180000L, unit, scheduler, confirmation)).subscribe())
                }
            }
        }
    }

    /**
     * Dispatches on the ordinal of the event type. Codes 1 and 2 fall through to openCostEditor
     * after the when, every other handled code returns inside its branch, and unknown codes are
     * ignored.
     */
    override fun onEvent(event: ViewEvent) {
        val paymentEvent = event as PaymentViewEvent
        val ordinal = (paymentEvent.type as PaymentEventType).ordinal
        val cash = PaymentMethod.CASH

        @Suppress("NAME_SHADOWING") val orderSession = orderSession
        val payload = paymentEvent.payload

        val selectedType: CostType
        val amount: Money?

        when (ordinal) {
            // The payload must be a Boolean; the flag is stored before updateOrderDetails so that
            // the rebuilt details use it.
            0 -> {
                val shown = java.lang.Boolean.valueOf(payload as Boolean)
                extendedDetailsShown = shown
                setProperty(PaymentProperty.SHOW_EXTENDED_DETAILS, shown)
                updateOrderDetails()
                return
            }
            // Total editing starts from the cost currently on display, which depends on order
            // status (see costForDisplay).
            1 -> {
                selectedType = CostType.TOTAL
                costType = selectedType
                amount = costForDisplay()
            }
            2 -> {
                selectedType = CostType.EXTRA
                costType = selectedType
                // Extra-cost editing starts from the current extra cost and needs costBreakdown to
                // be non-null.
                amount = costBreakdown!!.extraCost
            }
            3 -> {
                // Manual confirmation sends the same request as the automatic one in the
                // constructor, but without the timeout.
                disposables.addAll(
                    confirmTotal().subscribe(
                        CompletionAction(2),
                        ErrorLogger(logger, 10)
                    )
                )
                return
            }
            4 -> {
                sendEvent(PaymentProperty.REQUEST_SHOW_REPORT)
                return
            }
            5 -> {
                close()
                return
            }
            6 -> {
                // With give-change enabled, the cash button only asks the view for the give-change
                // flow and sends no payment; code 9 pays cash without this check.
                if (orderSession.state().giveChangeEnabled) {
                    sendEvent(PaymentProperty.REQUEST_GIVE_CHANGE)
                    return
                }
                payWith(cash)
                return
            }
            9 -> {
                payWith(cash)
                return
            }
            7 -> {
                payWith(PaymentMethod.TERMINAL)
                return
            }
            8 -> {
                // Problem kind ordinal 1 maps to WRONG_PRICE; every other kind is reported as
                // NO_FUNDS.
                val reason = if ((payload as PaymentProblemKind).ordinal != 1) PaymentProblemReason.NO_FUNDS else PaymentProblemReason.WRONG_PRICE
                paymentProblem = true
                // Progress is shown before the request is sent; completion and error go to
                // different handlers.
                showProgress(true)

                val interactor2 = interactor!!
                val orderId = orderSession.state().orderId
                val requests = interactor2.connection.requests
                val request = PaymentProblemRequest()
                request.orderId = orderId
                request.reason = reason
                disposables.addAll(
                    requests.api.channel.sendRequest(request).subscribe(
                        CompletionAction(2),
                        PaymentConsumer(this, 2)
                    )
                )
                return
            }
            // Opens the editor with a CostEditorSupplier for this session. The result is mapped
            // and then filtered, so a result rejected by the filter reaches no consumer.
            10 -> {
                val editor = repository!!
                val supplier = CostEditorSupplier(editor, orderSession, 4)
                val callback = CostEditorCallback(editor, 22)
                val maybe = editor.navigator.openForResult(this, supplier, callback)
                val mapped = MaybeMap(maybe, ResultMapper(5))
                disposables.addAll(
                    MaybeFilter(mapped, ResultPredicate(10)).subscribe(
                        PaymentConsumer(this, 1)
                    )
                )
                return
            }
            else -> return
        }
        // Reached only from codes 1 and 2, where selectedType and amount have been set.
        openCostEditor(selectedType, amount)
    }

    override fun onStart() {
        super.onStart()
        // A start after finishing is only logged, and the method then carries on as usual.
        if (isFinished) {
            val exception: Exception =
                IllegalStateException("Warning: onStart call for finished controller")
            logger.logError(exception)
        }

        @Suppress("NAME_SHADOWING") val orderSession = orderSession
        // Re-read from session state on every start.
        @Suppress("NAME_SHADOWING") val costBreakdown = orderSession.state().costBreakdown
        this.costBreakdown = costBreakdown

        // Without a breakdown, one is computed from the details, the store's tariff and the
        // current currency, which may still be null. It is also written back into the store state,
        // so later reads from the session see the same breakdown.
        if (this.costBreakdown == null) {
            val computed =
                orderSession.computeCostBreakdown(
                    orderSession.state().details, (orderSession.store as OrderStore).tariff,
                    paymentSettings
                )
            this.costBreakdown = computed
            (orderSession.store as OrderStore).state.costBreakdown = computed
        }
        // The currency first: the order details' cost is shown in it.
        updateCurrency()
        refresh()
    }

    override fun isPersistent(): Boolean = false

    override fun injectDependencies(component: AppComponent) {
        interactor = component.paymentInteractor()
        val editor = (component.driverComponent as DriverComponent).costEditor()
        // The cost editor is checked by Require.notNull before it is stored.
        Require.notNull(editor)
        repository = editor
    }

    /**
     * Builds a SubmitTotalRequest. In DISABLED mode without a fixed cost the amount is the base
     * cost; otherwise it is the extra cost. Progress is switched on before the request
     * Completable, with a finally action attached, is returned to the caller.
     */
    fun confirmTotal(): Completable {
        trackAction(true, "confirmTotal")
        val order_details = orderSession.state().details
        var total: Money? = null
        if (order_details.costMode == CostMode.DISABLED && order_details.fixedCost == null) {
            val baseCost = costBreakdown!!.baseCost
            if (baseCost != null) {
                total = baseCost
            }
            // E.g. a missing base cost or one of 0 is rejected here: a short toast is shown if a
            // view is attached, and an error Completable is returned without sending anything.
            if (total == null || total.amount <= 0L) {
                logger.logInfo("Driver can't confirm 'null' cost if tariff not available")
                val paymentView = attachedView() as PaymentView?
                if (paymentView != null) {
                    val text = localization.strings().costUnavailableText()
                    // The attached view is cast to the activity so that it can serve as the
                    // toast's context.
                    val activity = paymentView as DriverPaymentActivity
                    Toast.makeText(activity, text, 0).show()
                }
                return CompletableError(RuntimeException("Driver can't confirm 'null' cost if tariff not available"))
            }
        } else {
            // Outside the DISABLED-without-fixed-cost case only the extra cost is submitted, and
            // it may be null.
            val extraCost = costBreakdown!!.extraCost
            if (extraCost != null) {
                total = extraCost
            }
        }

        showProgress(true)
        val interactor2 = interactor!!
        val orderId = orderSession.state().orderId
        val requests = interactor2.connection.requests
        val codSubmitTotalRequest = SubmitTotalRequest()
        codSubmitTotalRequest.orderId = orderId
        codSubmitTotalRequest.amount = total

        return CompletableDoFinally(
            requests.api.channel.sendRequest(codSubmitTotalRequest),
            PresenterAction(this, 0)
        )
    }

    fun updateReportIssueAllowed() {
        // Reporting an issue is allowed only in the statuses listed in
        // OrderStatusRules.REPORT_ISSUE_STATUSES.
        val contains = OrderStatusRules.REPORT_ISSUE_STATUSES.contains(orderSession.status())
        setProperty(PaymentProperty.ALLOW_REPORT_ISSUE, contains)
    }

    /**
     * Null without a breakdown. Under review it is the expected total. In PAYMENT it is the
     * expected total minus the paid amount through MoneyMath.subtract, e.g. 500 expected and 200
     * paid give 300. In any other status it is the breakdown total.
     */
    fun costForDisplay(): Money? {
        if (costBreakdown == null) {
            return null
        }

        @Suppress("NAME_SHADOWING") val orderSession = orderSession
        val status = orderSession.status()
        return if (status == OrderStatus.REVIEW_SUMMARY) {
            expectedTotal()
        } else if (status == OrderStatus.PAYMENT) {
            MoneyMath.subtract(expectedTotal(), orderSession.paidAmount())
        } else {
            costBreakdown!!.total
        }
    }

    /**
     * Under review the total is rebuilt as base + extra + surcharge; the discount from the store's
     * policy is then subtracted and CostRules adjusts the result for CASH. Other statuses use the
     * stored breakdown total. Both paths need a non-null costBreakdown.
     */
    fun expectedTotal(): Money? {
        @Suppress("NAME_SHADOWING") val orderSession = orderSession
        if (orderSession.status() == OrderStatus.REVIEW_SUMMARY) {
            val breakdown = costBreakdown!!
            var total =
                MoneyMath.add(MoneyMath.add(breakdown.baseCost, breakdown.extraCost), costBreakdown!!.surcharge)
            if (total != null) {
                val discounted = MoneyMath.subtract(total, CostRules.discountFor(total, (orderSession.store as OrderStore).discountPolicy))
                total = CostRules.adjustForPaymentMethod(orderSession.state().details, discounted, PaymentMethod.CASH)
            }
            return total
        }
        return costBreakdown!!.total
    }

    /**
     * Pushes per-state properties for the index EnumOrdinals returns for viewState2; a branch
     * leaves every property it does not set at its previous value.
     */
    fun renderState() {

        @Suppress("NAME_SHADOWING") val viewState2 = viewState2
        val stateIndex = EnumOrdinals.ordinal(viewState2)

        val eSetPaymentMethods = PaymentProperty.SET_PAYMENT_METHODS
        val eAllowConfirm = PaymentProperty.ALLOW_CONFIRM

        when (stateIndex) {
            // Index 0 disables confirmation and clears the payment methods.
            0 -> {
                updateReportIssueAllowed()
                setProperty(eAllowConfirm, false)
                val noMethods: ArrayList<PaymentMethod>? = null
                setProperty(eSetPaymentMethods, noMethods)
            }
            // Index 1 shows the paid title and the informational state.
            1 -> {
                setProperty(PaymentProperty.SET_TITLE, PaymentTitle.PAID)
                setProperty(PaymentProperty.SHOW_INFORMATIONAL_STATE, true)
            }
            // Index 2 shows the receipt with all of the details' payment methods and no payment
            // type info. The total is shown when canShowTotal(true) allows it or the total is
            // editable.
            2 -> {
                updateReportIssueAllowed()
                setProperty(PaymentProperty.SET_TITLE, PaymentTitle.RECEIPT)
                setProperty(eAllowConfirm, false)

                @Suppress("NAME_SHADOWING") val orderSession = orderSession
                val details = orderSession.state().details
                setProperty(eSetPaymentMethods, details?.paymentMethods)
                val p1 = PaymentProperty.SET_PAYMENT_TYPE_INFO
                val noInfo: PaymentTypeInfo? = null
                setProperty(p1, noInfo)

                val y = canShowTotal(true) || totalEditable
                val p12 = PaymentProperty.SHOW_TOTAL_AND_DETAILS
                setProperty(p12, y)
            }
            // Index 3 allows confirmation and picks a payment type from the methods present both
            // in the order info and in the details.
            3 -> {

                @Suppress("NAME_SHADOWING") val orderSession = orderSession
                updateReportIssueAllowed()

                setProperty(eAllowConfirm, true)
                val methodSet: Set<PaymentMethod?>
                val orderMethods = orderSession.orderInfo().paymentMethods
                // Intersection of the two method lists: e.g. details {CASH, CREDIT_CARD} and order
                // info {CREDIT_CARD} give {CREDIT_CARD}, which leads to CARD_PAYMENT.
                if (orderMethods != null) {
                    val details = orderSession.state().details
                    val available = HashSet<PaymentMethod?>(details!!.paymentMethods)
                    available.retainAll(orderMethods)
                    methodSet = available
                } else {
                    // Missing order methods are logged and treated as an empty set, which ends as
                    // MANUAL_PAYMENT.
                    val exception: Exception =
                        IllegalArgumentException("Order details don't have payment methods.")
                    logger.logError(exception)
                    methodSet = emptySet()
                }

                var type: PaymentTypeInfo = PaymentTypeInfo.MANUAL_PAYMENT

                // Precedence is company methods first, then card, terminal and wallet; anything
                // else stays MANUAL_PAYMENT.
                if (methodSet.contains(PaymentMethod.THIRD_PARTY) || methodSet.contains(PaymentMethod.CORPORATE_ACCOUNT)) {
                    type = PaymentTypeInfo.COMPANY_PAYMENT
                } else if (methodSet.contains(PaymentMethod.CREDIT_CARD)) {
                    type = PaymentTypeInfo.CARD_PAYMENT
                } else if (methodSet.contains(PaymentMethod.TERMINAL)) {
                    type = PaymentTypeInfo.TERMINAL_PAYMENT
                } else if (methodSet.contains(PaymentMethod.WALLET)) {
                    type = PaymentTypeInfo.WALLET_PAYMENT
                }
                setProperty(PaymentProperty.SET_PAYMENT_TYPE_INFO, type)
                setProperty(PaymentProperty.SET_TITLE, if (totalEditable) PaymentTitle.SET_TOTAL else PaymentTitle.CHANGE_COST)

                // canShowTotal(false) skips the cash/terminal rule that the receipt branch
                // applies.
                val x = canShowTotal(false) || totalEditable
                val p12 = PaymentProperty.SHOW_TOTAL_AND_DETAILS
                setProperty(p12, x)
            }
        }
    }

    /**
     * Acts only in PAYMENT status and otherwise logs a warning. One pay request per order is
     * shared through the client's payRequestCache, so an existing request for this order is reused
     * instead of sending another.
     */
    fun payWith(method: PaymentMethod) {
        if (orderSession.status() == OrderStatus.PAYMENT) {
            // The amount sent is the breakdown total minus what has already been paid.
            val remaining = MoneyMath.subtract(costBreakdown!!.total, orderSession.paidAmount())
            val client = driverClient()
            val orderId = orderSession.state().orderId

            val codRequest = client.payRequestCache
            var completable: Completable? = null
            if (codRequest.first as OrderId? == orderId) {
                completable = codRequest.second as Completable?
            }

            if (completable == null) {
                val request = PayRequest()
                request.orderId = orderId
                request.method = method
                request.amount =
                    remaining
                val sent = client.sendRequest(request)
                // The previous cached subscription is disposed before the cache entries are
                // overwritten for this order.
                DisposeUtil.dispose(
                    codRequest.third as Disposable?
                )
                codRequest.first = orderId
                val resetAction = CallbackAction(
                    codRequest, 19
                )
                // CompletableCache runs the request once and replays its outcome to every
                // subscriber, including a presenter that re-attaches later. The finally action is
                // built with the cache triple.
                val cached: Completable = CompletableCache(
                    CompletableDoFinally(
                        sent,
                        resetAction
                    )
                )
                codRequest.second = cached
                // The cache subscribes to itself here, which starts the request apart from the
                // presenter's disposables.
                codRequest.third = cached.subscribe()
                completable = codRequest.second as Completable?
            }

            showProgress(true)

            // The presenter's own subscription only observes the shared request; disposing it
            // leaves the cache's own subscription in place.
            disposables.addAll(
                CompletableDoFinally(
                    completable!!, PresenterAction(
                        this, 1
                    )
                ).subscribe()
            )
        } else {
            val s3 = "Paid with $method clicked before price confirmation. Order status = ${orderSession.status()}"
            logger.logWarning(s3)
        }
    }

    fun showProgress(z: Boolean) {
        setProperty(PaymentProperty.SHOW_PROGRESS, z)
    }

    /**
     * Totals are visible unless visibility is AT_MANUAL_PAYMENT. In that case the flag lets cash
     * or terminal orders show it; otherwise a credit-card order shows it only when some payment
     * was REJECTED. E.g. a card order with one REJECTED payment gives true, and one with only PAID
     * payments gives false.
     */
    fun canShowTotal(if_waxles: Boolean): Boolean {
        if (orderSession.state().details.totalVisibility == TotalVisibility.AT_MANUAL_PAYMENT) {
            if (if_waxles) {
                val if_nest = orderSession.state().details?.paymentMethods
                if (Values.containsItem(if_nest, PaymentMethod.CASH)
                    || Values.containsItem(if_nest, PaymentMethod.TERMINAL)
                ) {
                    return true
                }
            }
            val foundPayment = Values.containsItem(orderSession.state().details?.paymentMethods, PaymentMethod.CREDIT_CARD)
            if (foundPayment) {
                val some_collection = Values.orEmpty(orderSession.state().paymentInfo.payments)
                if (!some_collection.isEmpty()) {
                    for (o in some_collection) {
                        if ((o as Payment).paymentStatus == PaymentState.REJECTED) {
                            return true
                        }
                    }
                    return false
                }
            }
            return false
        }
        return true
    }

    fun openCostEditor(selectedType: CostType, amount: Money?) {
        val repository = repository!!
        val paymentSettings = paymentSettings
        // paymentSettings may be null here when cost mode is DISABLED and the total is not
        // editable.
        val supplier = EditCostSupplier(repository, selectedType, amount, paymentSettings, 1)
        val callback = CostEditorCallback(repository, 23)
        // The editor result is flattened into PaymentConsumer 0; nothing is delivered if the
        // editor closes without a result.
        val maybe = repository.navigator.openForResult(this, supplier, callback)
        val mapper = ResultMapper(6)
        disposables.addAll(MaybeFlatten(maybe, mapper).subscribe(PaymentConsumer(this, 0)))
    }

    /**
     * Logs the value as a non-fatal error and shows a dialog keyed WRONG_COST whose only button is
     * OK, which is also passed again as a separate argument.
     */
    fun reportWrongCost(l: Long) {
        logger.logNonFatal(java.lang.Exception("Wrong cost with extra value: $l"))
        val textProvider = texts
        val title = textProvider.get().wrongCostTitle()
        val message = textProvider.get().wrongCostMessage()
        val button = okButton
        val buttons = Arrays.asList(button)
        val dialogs = navigation.dialogs
        dialogs.show(
            DialogRequest(
                "WRONG_COST",
                1,
                title,
                message,
                buttons,
                button,
                null
            )
        )
    }

    fun updateCost() {

        @Suppress("NAME_SHADOWING") val orderSession = orderSession
        val order_details = orderSession.state().details
        val p1 = orderSession.status()

        val b_z = p1 == OrderStatus.REVIEW_SUMMARY
        // The total can be changed only under review, when it is editable and no fixed cost is
        // set.
        val editable = b_z && totalEditable && order_details.fixedCost == null

        var induced = costForDisplay()
        if (editable && induced != null && induced.amount == 0L) {
            induced = null
        }

        q@ run {
            setProperty(
                PaymentProperty.SHOW_CLIENT_SHOULD_PAY,
                p1 == OrderStatus.PAYMENT
            )
        }

        // an editable zero total is shown as empty
        setProperty(
            PaymentProperty.SET_COST_FOR_DISPLAY,
            induced
        )

        setProperty(PaymentProperty.ALLOW_CHANGE_TOTAL_COST, editable)
    }

    fun updateCurrency() {
        // Must run after costBreakdown is set, because the non-null branch dereferences it. The
        // base cost's currency wins; without a base cost the driver config currency is used.
        paymentSettings =
            if (orderSession.state().details.costMode == CostMode.DISABLED && !totalEditable) {
                null
            } else {
                val baseCost =
                    costBreakdown!!.baseCost
                if (baseCost != null) baseCost.currency else (driverClient().config as DriverConfig).currency
            }
    }

    fun updateDiscount() {

        @Suppress("NAME_SHADOWING") val orderSession = orderSession
        var discount: Money? = null
        // Under review the discount is derived from base plus extra cost, without surcharge, by
        // the store's discount policy. Other statuses use the session breakdown's stored discount,
        // and the result stays null when there is no breakdown.
        if (orderSession.status() == OrderStatus.REVIEW_SUMMARY) {
            val breakdown = costBreakdown
            if (breakdown != null) {
                discount = CostRules.discountFor(MoneyMath.add(breakdown.baseCost, breakdown.extraCost), (orderSession.store as OrderStore).discountPolicy)
            }
        } else if (orderSession.state().costBreakdown != null) {
            discount = orderSession.state().costBreakdown.discount
        }

        setProperty(
            PaymentProperty.SET_DISCOUNT,
            discount
        )
    }

    fun updateExtraCostAllowed() {

        @Suppress("NAME_SHADOWING") val orderSession = orderSession
        // Extra cost can be set only under review, and then only if the details allow editing and
        // either cost mode is not DISABLED or a fixed cost exists.
        val allowed = if (orderSession.status() == OrderStatus.REVIEW_SUMMARY) {
            val details = orderSession.state().details
            if (details.costMode != CostMode.DISABLED
                || details.fixedCost != null
            ) details.costEditable else false
        } else false

        setProperty(PaymentProperty.ALLOW_SET_EXTRA_COST, allowed)
    }

    fun updateExtraCost() {
        val e = PaymentProperty.SET_EXTRA_COST
        val cost_breakdown = costBreakdown
        // Three states go to the view: no breakdown, a breakdown without extra cost, and a
        // breakdown with extra cost that carries the amount.
        val order_details: ExtraCostState =
            if (cost_breakdown == null) {
                ExtraCostState(1, null)
            } else {
                val extraCost =
                    cost_breakdown.extraCost
                if (extraCost == null) {
                    ExtraCostState(2, null)
                } else {
                    ExtraCostState(3, extraCost)
                }
            }
        setProperty(e, order_details)
    }

    fun updateOrderDetails() {

        @Suppress("NAME_SHADOWING") val orderSession = orderSession
        // Without session details nothing is pushed and the previous details stay shown.
        if (orderSession == null || orderSession.state().details == null) {
            return
        }

        val property = PaymentProperty.SET_ORDER_DETAILS
        val order_details = orderSession.state().details
        // Expanded details are forced in the already-paid state.
        val dropOff =
            extendedDetailsShown || viewState2 == 2

        val order_points = MutableTriple(
            order_details.pickupAddress,
            order_details.dropOffAddress,
            order_details.waypoints
        )

        // In state 2 the cost amount is shown in the receipt's currency, or not at all when there
        // is no receipt; in other states it uses paymentSettings, which may be null.
        val v1: Money? = if (viewState2 == 2) {
            val receipt = orderSession.receiptCost()
            if (receipt != null) Money(order_details.costAmount, receipt.currency) else null
        } else {
            Money(
                order_details.costAmount,
                paymentSettings
            )
        }

        val tripDuration: Long? = costBreakdown?.let { it.duration }
        val tripDistance = costBreakdown?.let { it.distance }

        val breakdown = costBreakdown
        var correct_tips: TipsInfo? = null
        // Tips are shown only when positive; their percent falls back to 0.0 without order info.
        if (breakdown != null && breakdown.tips != null && breakdown.tips.amount > 0L) {
            val info: OrderInfo? = orderSession.orderInfo()
            correct_tips = TipsInfo(costBreakdown!!.tips, if (info != null) info.tipsPercent else 0.0)
        }

        val showsBreakdown = CostRules.showsBreakdown(order_details)
        val b_as_partials = ArrayList<PaidPart>()

        // Only PAID payments become paid parts; the list returned by paymentList is cast to
        // ArrayList.
        val payments: ArrayList<Payment> = orderSession.paymentList() as ArrayList<Payment>
        for (payment in payments) {
            if (payment.paymentStatus == PaymentState.PAID) {
                val method = payment.method
                val paid = payment.money
                b_as_partials.add(PaidPart(method, paid))
            }
        }

        // The total so far is computed only when at least one payment is paid.
        val b_as_total_so_far = if (b_as_partials.isNotEmpty()) expectedTotal() else null

        val waitingCost = costBreakdown?.waitingCost
        val discless_total = costBreakdown?.surcharge

        setProperty(
            property, OrderDetailsModel(
                dropOff, order_points,
                v1, tripDuration, tripDistance, correct_tips,
                orderSession.state().options, costBreakdown?.extraCost, showsBreakdown,
                b_as_total_so_far, waitingCost, orderSession.orderExtras(), b_as_partials, discless_total
            )
        )
    }

    fun updatePaymentStatus() {

        @Suppress("NAME_SHADOWING") val orderSession = orderSession
        val p1 = orderSession.status()
        // Nothing is pushed once the order is finished and paid.
        if (p1 == OrderStatus.FINISHED_PAID) {
            return
        }
        val b_as_total_so_far = expectedTotal()
        val total = orderSession.paidAmount()
        // In PAYMENT, a paid amount equal to the expected total also skips the update.
        if ((b_as_total_so_far != null || total != null) && p1 == OrderStatus.PAYMENT) {
            if (b_as_total_so_far === total) {
                return
            }
            // Amounts count as equal when the numbers match and the currency is the identical
            // object, e.g. 300 expected and 300 paid with the same currency instance return early.
            if (b_as_total_so_far != null && total != null
                && b_as_total_so_far.currency === total.currency
                && b_as_total_so_far.amount == total.amount
            ) {
                return
            }
        }
        val payments = orderSession.state().paymentInfo.payments
        // The last entry of the payments list is taken as the current payment; an empty or null
        // list gives null.
        var count = if (payments == null) 0 else payments.size
        var lastPayment: Payment? = null
        if (count > 0) {
            val paymentInfo = orderSession.state().paymentInfo
            count--
            val list = paymentInfo.payments
            if (list != null) {
                lastPayment = list[count] as Payment
            }
        }
        setProperty(
            PaymentProperty.SET_PAYMENT_STATUS, PaymentStatusInfo(lastPayment, orderSession.status())
        )
    }

    fun updateViewState() {
        @Suppress("NAME_SHADOWING") val viewState2 = viewState2

        // Only two states can advance. Index 0 becomes 4 under review when the total is editable
        // or cost mode is not DISABLED, and becomes 3 in PAYMENT. Index 3 becomes 3 once the
        // status is PAYMENT. renderState then reads the updated field.
        when (EnumOrdinals.ordinal(viewState2)) {
            0 -> {
                @Suppress("NAME_SHADOWING") val orderSession = orderSession
                if (orderSession.status() == OrderStatus.REVIEW_SUMMARY
                    && (totalEditable || orderSession.state().details.costMode != CostMode.DISABLED)
                ) {
                    this.viewState2 = 4
                } else if (orderSession.status() == OrderStatus.PAYMENT) {
                    this.viewState2 = 3
                }
                renderState()
            }
            1, 2 -> {
                renderState()
            }
            3 -> {
                if (orderSession.status() == OrderStatus.PAYMENT) {
                    this.viewState2 = 3
                }
                renderState()
            }
        }
    }

    /**
     * Unlike the constructor it adds updateExtraCostAllowed and updatePaymentStatus, and it
     * renders the current state without re-evaluating it through updateViewState.
     */
    fun refresh() {
        updateCost()
        updateDiscount()
        updateExtraCost()
        updateExtraCostAllowed()
        updatePaymentStatus()
        updateOrderDetails()
        renderState()
    }

    /**
     * Sets static labels and the back icon; the cash and terminal buttons and the secondary and
     * tertiary actions start hidden.
     */
    override fun createBinder(host: ViewHost): ViewBinder {
        val binder = PaymentViewBinder(host, 2)
        val labels = binder.commonTexts()

        val holder = binder.holder as PaymentViewHolder
        holder.title.setContent(binder.textProvider.get().paymentTitle())
        holder.confirmButton.setContent(labels.doneText())
        holder.reportButton.setContent(labels.reportText())
        holder.cashButton.setContent(labels.cashText())
        holder.cashButton.setVisible(false)
        holder.terminalButton.setContent(labels.terminalText())
        holder.terminalButton.setVisible(false)
        holder.backButton.setContent(binder.icons.iconResIdFor("ARROW_LEFT"))
        holder.secondaryAction.setVisible(false)
        holder.tertiaryAction.setVisible(false)
        holder.overlay.setAction(ClickHandler(21))
        return binder
    }

}
