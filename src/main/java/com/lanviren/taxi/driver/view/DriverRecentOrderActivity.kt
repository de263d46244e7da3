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
     * The order's address, stage and payment; its buttons call the rider (status), open the
     * order's chat (notes, RouteConsumer 10), its receipt (RouteSupplier 3, RouteConsumer 21),
     * get in touch (help, RouteConsumer 26) and cancel the order on the server.
     */
    private fun bindOrder() {
        val details = app.navigation.ScreenStack.takePending()
        screen = details
        val trip = (details as? driverscreens.OrderDetailsPresenter)?.trip ?: return
        val session = trip.session as? order.OrderSession
        val component = (application as com.lanviren.taxi.driver.DriverApplication).component
        val router = app.navigation.ActionUseCase(app.config.TlsConfig(app.session.DriverSession(component, app.context.ScreenContext(), null)))
        router.navigator = app.navigation.activity.ActivityPageNavigator(this)
        text(orderRoute, trip.address)
        text(orderPickup, trip.stage?.name)
        text(orderPayment, session?.let { getString(R.string.tripwork_payment, it.status().name, paymentview.PaymentViewBinder.format(it.state().costBreakdown?.total)) })
        val buttons = listOf(orderStatus to R.string.tripwork_call, orderNotes to R.string.tripwork_chat, orderReceipt to R.string.tripwork_receipt,
            orderHelp to R.string.tripwork_help, orderCancel to R.string.tripwork_cancel)
        for ((button, label) in buttons) (button.value as widgets.ButtonWidget).setText(getString(label))
        subscriptions.addAll(
            (orderStatus.value as widgets.ButtonWidget).clicks().subscribe { AndroidUtils.callPhone(this, session?.phone) },
            (orderNotes.value as widgets.ButtonWidget).clicks().subscribe {
                subscriptions.add(router.execute(this, java.util.function.Supplier { trip.id }, app.navigation.RouteConsumer(router, 10)).subscribe())
            },
            (orderReceipt.value as widgets.ButtonWidget).clicks().filter { session != null }.subscribe {
                subscriptions.add(router.execute(this, app.navigation.RouteSupplier(router, trip, 3), app.navigation.RouteConsumer(router, 21)).subscribe())
            },
            (orderHelp.value as widgets.ButtonWidget).clicks().subscribe { app.navigation.RouteConsumer(router, 26).accept(0) },
            (orderCancel.value as widgets.ButtonWidget).clicks().subscribe {
                val orderSession = app.session.OrderSession().also { it.orderId = app.order.OrderId(trip.id.value) }
                app.cancel.CancelOrderFlow(component.apiClient, orderSession, java.util.function.Consumer<Any> { finish() }, app.flow.FlowAction.CLOSE_ORDER)
                    .requestCancellation(orderSession.orderId)
            })
    }

    private fun text(label: Lazy<Any?>, text: String?) {
        ((label.value as widgets.ViewWidget).widgetView as android.widget.TextView).text = text
    }

    override fun onDestroy() {
        subscriptions.dispose()
        screen?.let { app.navigation.ScreenStack.finish(it, null) }
        super.onDestroy()
    }

}
