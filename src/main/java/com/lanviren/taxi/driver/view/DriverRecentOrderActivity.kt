package com.lanviren.taxi.driver.view

import android.os.Bundle
import delegates.recyclerPresenter
import driver.RecentOrderViewFactory
import orderdetails.OrderDetailsView
import presentation.BaseActivity
import util.AndroidUtils

class DriverRecentOrderActivity : BaseActivity(), OrderDetailsView {

    companion object {
        private const val DEFAULT_FLAGS = 0
    }

    /**
     * Every delegate block constructs its own factory instance. No two properties share one, so
     * changing one block leaves the others untouched.
     */
    @JvmField val orderRoute = recyclerPresenter(RecentOrderViewFactory(this, 0))
    @JvmField val orderPickup = recyclerPresenter(RecentOrderViewFactory(this, 1))
    @JvmField val orderDropoff = recyclerPresenter(RecentOrderViewFactory(this, 2))
    @JvmField val orderFare = recyclerPresenter(RecentOrderViewFactory(this, 3))
    @JvmField val orderDriver = recyclerPresenter(RecentOrderViewFactory(this, 4))
    @JvmField val orderVehicle = recyclerPresenter(RecentOrderViewFactory(this, 5))
    @JvmField val orderStatus = recyclerPresenter(RecentOrderViewFactory(this, 6))
    @JvmField val orderNotes = recyclerPresenter(RecentOrderViewFactory(this, 7))
    @JvmField val orderTime = recyclerPresenter(RecentOrderViewFactory(this, 8))
    @JvmField val orderDistance = recyclerPresenter(RecentOrderViewFactory(this, 9))
    @JvmField val orderRating = recyclerPresenter(RecentOrderViewFactory(this, 10))
    @JvmField val orderPayment = recyclerPresenter(RecentOrderViewFactory(this, 11))
    @JvmField val orderReceipt = recyclerPresenter(RecentOrderViewFactory(this, 12))
    @JvmField val orderHelp = recyclerPresenter(RecentOrderViewFactory(this, 13))
    @JvmField val orderCancel = recyclerPresenter(RecentOrderViewFactory(this, 14))
    @JvmField val orderStops = recyclerPresenter(RecentOrderViewFactory(this, 15))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If the base class has finished the activity during super.onCreate, stop here. That way
        // the layout is never inflated for a closing screen.
        if (isFinishing) {
            return
        }

        AndroidUtils.inflateWithToolbar(this, R.layout.activity_driver_recent_order)
        bindOrder()
    }

    /** The details screen the router built for this page (RouteSupplier 4) over its order. */
    private var screen: Any? = null
    private val subscriptions = io.reactivex.rxjava3.disposables.CompositeDisposable()

    /**
     * Binds the order details presenter to this screen: it draws the order (price and stops,
     * contact, the details rows and their switch to the fare details, the cancel button); its
     * user events act here: back, the fare details switch, call the rider, the order's chat
     * (RouteConsumer 10), cancel the order on the server once the driver confirms the presenter's
     * prompt (the fee's prompt when the order shows one), then picks one of its reasons or types
     * one (a refused cancel shows its error, whose OK closes the screen). Help opens get in touch
     * (RouteConsumer 26).
     */
    private fun bindOrder() {
        val presenter = app.navigation.ScreenStack.takePending(orderdetails.OrderDetailsPresenter::class.java) ?: return
        screen = presenter
        val trip = (presenter.binding as orderdetails.OrderDetailsBinding).trip ?: return
        val session = trip.session as? order.OrderSession
        val component = (application as com.lanviren.taxi.driver.DriverApplication).component
        val router = app.navigation.ActionUseCase(app.config.TlsConfig(app.session.DriverSession(component, app.context.ScreenContext(), null)))
        router.navigator = app.navigation.activity.ActivityPageNavigator(this)
        val buttons = listOf(orderStatus to R.string.tripwork_call, orderNotes to R.string.tripwork_chat, orderHelp to R.string.tripwork_help)
        for ((button, label) in buttons) (button.value as widgets.ButtonWidget).setText(getString(label))
        val data = trip.getOrderData()
        // An order that shows its cancellation fee asks with the fee in the warning's place.
        val fee = data.summary?.cancellationFee?.takeIf { data.preferences?.cancellationFeeShown == true }
        fun cancel(reason: org.json.JSONObject) {
            presenter.handleEvent(events.OrderEvent(events.Company.CANCEL_CONFIRM, null))
            val orderSession = app.session.OrderSession().also { it.orderId = app.order.OrderId(trip.id.value) }
            app.cancel.CancelOrderFlow(component.apiClient, orderSession, java.util.function.Consumer<Any> { result ->
                runOnUiThread {
                    if ((result as app.flow.FlowResult).action == app.flow.FlowAction.CLOSE_ORDER) finish()
                    else presenter.handleEvent(events.OrderEvent(events.Company.ACTION_ERROR, app.messages.ActionType.ORDER_MODIFIED))
                }
            }, app.flow.FlowAction.CLOSE_ORDER).also { it.body = reason.toString() }.requestCancellation(orderSession.orderId)
        }
        subscriptions.addAll(
            presenter.attach(this).subscribe { event ->
                // The fee accepted goes on as the warning does; a reason picked or typed comes as an order action.
                val type = when (event) {
                    is app.events.ViewEvent -> event.type
                    is app.order.actions.OrderActionEvent -> event.action
                    is app.payment.Money -> app.orders.CancelAction.CANCEL_ORDER_FROM_WARNING
                    else -> null
                }
                when (type) {
                    // The error dialogs' OK (CancelAction.EXIT) closes the screen too.
                    events.OrderAction.EXIT, app.orders.CancelAction.EXIT -> finish()
                    events.OrderAction.SWITCH_DETAILS -> orderdetails.OrderDetailsStates.showDetails(presenter, trip, (event as app.events.ViewEvent).payload == true)
                    events.OrderAction.CALL_CUSTOMER -> AndroidUtils.callPhone(this, session?.phone)
                    events.OrderAction.MESSAGE_CUSTOMER ->
                        subscriptions.add(router.execute(this, java.util.function.Supplier { trip.id }, app.navigation.RouteConsumer(router, 10)).subscribe())
                    events.OrderAction.LAUNCH_ORDER_CANCELLATION ->
                        presenter.handleEvent(events.OrderEvent(if (fee != null) events.Company.CANCEL_FEE else events.Company.CANCEL_WARNING, fee))
                    app.orders.CancelAction.CANCEL_ORDER_FROM_WARNING ->
                        if (data.cancelReasons.isNullOrEmpty()) cancel(org.json.JSONObject())
                        else presenter.handleEvent(events.OrderEvent(events.Company.CANCEL_REASONS, data.cancelReasons))
                    // A reason without an id is the driver's own: the picker asks for its text.
                    app.order.actions.OrderAction.CANCEL_ORDER_WITH_REASON -> ((event as app.order.actions.OrderActionEvent).payload as app.order.CancelReason).let {
                        if (it.id == null) presenter.handleEvent(events.OrderEvent(events.Company.CANCEL_REASON_PICKER, null))
                        else cancel(org.json.JSONObject().put("reasonId", it.id).put("reason", it.text))
                    }
                    app.order.actions.OrderAction.CANCEL_ORDER_WITH_CUSTOM_REASON ->
                        cancel(org.json.JSONObject().put("reason", (event as app.order.actions.OrderActionEvent).payload))
                    else -> {}
                }
            },
            (orderHelp.value as widgets.ButtonWidget).clicks().subscribe { app.navigation.RouteConsumer(router, 26).accept(0) })
    }

    override fun onDestroy() {
        subscriptions.dispose()
        (screen as? orderdetails.OrderDetailsPresenter)?.detach()
        screen?.let { app.navigation.ScreenStack.close(this, it) }
        super.onDestroy()
    }

}
