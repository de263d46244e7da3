/*
 * Drives the driver's payment screen end to end under Robolectric, with a stub app server
 * answering its requests. Each test builds an OrderSession for order o1 through `session`, opens
 * DriverPaymentActivity by running the router from a set-up host activity and then building the
 * activity it started, and reads the presenter's view holder and the requests the server recorded.
 * A test registers a server answer with `put` before the action that sends the request, and
 * `waitFor` polls until asynchronous work has landed. The review test swaps Rx's computation
 * scheduler for a TestScheduler, which `stop` undoes after each test.
 */
package app.driver

import android.os.Looper
import app.config.TlsConfig
import app.context.ScreenContext
import app.navigation.ActionUseCase
import app.navigation.RouteConsumer
import app.navigation.RouteSupplier
import app.navigation.activity.ActivityPageNavigator
import app.payment.Currency
import app.payment.Money
import app.payment.PaymentMethod
import app.session.DriverSession
import app.trip.OrderTrip
import appserver.AppServerStub
import com.lanviren.taxi.android.presentation.view.ListPageActivity
import com.lanviren.taxi.driver.DriverApplication
import com.lanviren.taxi.driver.view.DriverPaymentActivity
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.TestScheduler
import java.util.concurrent.TimeUnit
import java.util.function.Supplier
import model.OrderId
import order.OrderSession
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import paymentevents.PaymentEventType
import paymentevents.PaymentProblemKind
import paymentevents.PaymentViewEvent
import paymentview.PaymentViewHolder
import paymentview.PaymentViewBinder
import presenter.PresenterContext
import protocol.CostBreakdown
import protocol.CostMode
import protocol.OrderStatus
import protocol.OrderStore

@RunWith(RobolectricTestRunner::class)
class OrderPaymentTest {
    /**
     * JUnit builds a new instance for every test method, so each test gets its own server, which
     * `stop` closes.
     */
    private val server = AppServerStub.startForApp()
    /**
     * The host is fully set up because the router starts activities from it, and `open` reads the
     * started intent back from its shadow.
     */
    private val host = Robolectric.buildActivity(ListPageActivity::class.java).setup().get()
    /**
     * The router's navigator is bound to the host, so a route's result becomes an activity started
     * from that host rather than a real screen change.
     */
    private val router = ActionUseCase(TlsConfig(DriverSession(
        (RuntimeEnvironment.getApplication() as DriverApplication).component, ScreenContext(), null)))
        .also { it.navigator = ActivityPageNavigator(host) }

    @After
    fun stop() {
        server.close()
        // Clears the computation scheduler handler installed in the review test so later tests in
        // the same JVM do not run on a stopped TestScheduler.
        RxJavaPlugins.reset()
    }

    /**
     * Fixture order o1 with cash and terminal allowed in both the details and the order info, and
     * a base cost and total of 1000 USD; the receipt test shows 1000 rendered as "10.00 USD", so
     * amounts are in hundredths.
     */
    private fun session(status: OrderStatus) = OrderSession(OrderStore().apply {
        state.orderId = OrderId("o1")
        state.status = status
        state.details.paymentMethods = mutableListOf(PaymentMethod.CASH, PaymentMethod.TERMINAL)
        orderInfo.paymentMethods = listOf(PaymentMethod.CASH, PaymentMethod.TERMINAL)
        state.costBreakdown = CostBreakdown().apply {
            baseCost = Money(1000L, Currency.USD)
            total = Money(1000L, Currency.USD)
        }
    })

    /** Opens the payment screen the way the program does: the router shows what the route built. */
    private fun open(route: Supplier<*>): DriverPaymentActivity {
        // The returned stream does nothing until subscribed; the consumer gets the router and the
        // number 21 as they stand.
        router.execute(host, route, RouteConsumer(router, 21)).subscribe()
        // If the route started no activity for a result, this read fails the test here.
        val intent = shadowOf(host).nextStartedActivityForResult.intent
        // Robolectric does not launch the started activity itself, so it is built from the same
        // intent to receive the route's extras.
        return Robolectric.buildActivity(DriverPaymentActivity::class.java, intent).setup().get()
    }

    /**
     * Each cast fails with ClassCastException if the screen is wired to another presenter, binder
     * or holder type.
     */
    private fun holder(activity: DriverPaymentActivity) =
        ((activity.screenHelper as PaymentPresenter).binder as PaymentViewBinder).holder as PaymentViewHolder

    /**
     * Tries up to 500 times, idling the main looper and then sleeping 20 ms, about 10 s in all; on
     * timeout it returns quietly, so the assertions that follow report the failure.
     */
    private fun waitFor(check: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(20)
        }
    }

    /** RouteSupplier id 3 opens DriverPaymentActivity on the order's receipt. */
    @Test
    fun routerOpensThePaidReceipt() {
        val trip = OrderTrip(null, null).also { it.session = session(OrderStatus.FINISHED_PAID) }
        val activity = open(RouteSupplier(router, trip, 3))
        val holder = holder(activity)
        // A FINISHED_PAID session shows "Paid", the 1000 total as "10.00 USD", and no cash button.
        assertEquals("Paid", holder.subtitle.view.let { (it as android.widget.TextView).text.toString() })
        assertEquals("10.00 USD", (holder.amount.view as android.widget.TextView).text.toString())
        assertTrue(!holder.cashButton.isVisible)
    }

    /** Cash pays what is still due; the server's answer turns the screen to paid. */
    @Test
    fun cashPaysTheRestAndTheAnswerShowsPaid() {
        // Registered before the click; the answer marks the order FINISHED_PAID with one paid CASH
        // payment of 1000 USD.
        server.put("orders/o1/pay", """{"status":"FINISHED_PAID","payments":[{"method":"CASH","status":"PAID","amount":{"amount":1000,"currency":"USD"}}]}""")
        val session = session(OrderStatus.PAYMENT)
        // Builds the presenter directly instead of through a RouteSupplier, so the router only has
        // to show it.
        val activity = open(Supplier { PaymentPresenter(PresenterContext(router.tlsConfig), session, false) })
        val holder = holder(activity)
        // In PAYMENT status both payment buttons are offered.
        assertTrue(holder.cashButton.isVisible && holder.terminalButton.isVisible)
        holder.cashButton.view.performClick()
        // Polls the presenter's viewState2 until it reaches 2; the checks below assume the
        // server's answer has been applied by then.
        waitFor { (activity.screenHelper as PaymentPresenter).viewState2 == 2 }
        // `single` fails unless exactly one pay request was sent for the click.
        val sent = JSONObject(server.requests("orders/o1/pay").single())
        assertEquals("CASH", sent.getString("method"))
        // The whole 1000 total is sent, because nothing had been paid on the fixture order.
        assertEquals(1000L, sent.getJSONObject("amount").getLong("amount"))
        assertEquals("Paid", (holder.subtitle.view as android.widget.TextView).text.toString())
    }

    /** In review with a fixed cost mode the total confirms itself after 180 s; reports name their reason. */
    @Test
    fun reviewAutoConfirmsAndReportsGoOut() {
        val clock = TestScheduler()
        // RxJava calls this handler each time the computation scheduler is asked for, so it is set
        // before `open` to put the presenter's timers on the test clock.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        val session = session(OrderStatus.REVIEW_SUMMARY).also { it.state().details.costMode = CostMode.ENABLED }
        val activity = open(Supplier { PaymentPresenter(PresenterContext(router.tlsConfig), session, false) })
        val presenter = activity.screenHelper as PaymentPresenter
        // At 179 s nothing has been sent; one more second reaches 180 s and must send the total
        // exactly once.
        clock.advanceTimeBy(179, TimeUnit.SECONDS)
        assertTrue(server.requests("orders/o1/total").isEmpty())
        clock.advanceTimeBy(1, TimeUnit.SECONDS)
        // The request travels through the stub server asynchronously, so it is polled for before
        // counting.
        waitFor { server.requests("orders/o1/total").isNotEmpty() }
        assertEquals(1, server.requests("orders/o1/total").size)

        // Events go straight to the presenter; the two reasons are compared as a set because the
        // requests may arrive in either order.
        presenter.onEvent(PaymentViewEvent(PaymentEventType.REPORT_PROBLEM, PaymentProblemKind.WRONG_PRICE))
        presenter.onEvent(PaymentViewEvent(PaymentEventType.REPORT_PROBLEM, PaymentProblemKind.NO_FUNDS))
        waitFor { server.requests("orders/o1/problem").size == 2 }
        assertEquals(setOf("WRONG_PRICE", "NO_FUNDS"), server.requests("orders/o1/problem").map { JSONObject(it).getString("reason") }.toSet())
    }
}
