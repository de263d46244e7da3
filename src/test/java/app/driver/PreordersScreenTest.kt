/*
 * Drives the driver's scheduled-jobs screen under Robolectric. An app server stub serves one
 * stored future order, and one offer is put straight into the offer repository's cache. The
 * screen's presenter records each message it dispatches: the last helper reads the newest payload
 * for a command, and waitFor pumps the main looper until such a payload appears. The single test
 * checks the tab counts, the offline setting's round trip to the server and which activity each
 * list row starts, switching tabs through the presenter's action handler.
 */
package app.driver

import android.os.Looper
import android.widget.TextView
import app.commands.FilterState
import app.commands.PreorderCommand
import app.commands.PreorderMessage
import app.jobs.OfferRepository
import app.trip.OfferTrip
import app.trip.RequestKind
import appserver.AppServerStub
import com.lanviren.taxi.driver.DriverApplication
import com.lanviren.taxi.driver.view.DriverScheduledJobsActivity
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
import tuple.ResultBundle
import util.ValueProvider

@RunWith(RobolectricTestRunner::class)
class PreordersScreenTest {
    /**
     * JUnit builds a new test instance for each test, so each test gets its own stub, closed after
     * it, and its stubbed responses and recorded requests stay within that test.
     */
    private val server = AppServerStub.startForApp()

    @After
    fun stop() = server.close()

    /**
     * Runs queued main-looper work and then tests the condition, up to 500 times with 20 ms sleeps
     * (about 10 s); if the condition never holds it simply returns, and the assertion that follows
     * fails.
     */
    private fun waitFor(check: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(20)
        }
    }

    /**
     * Finds the newest dispatched message with this command and returns its payload, or null when
     * none was sent; every dispatched item is cast to PreorderMessage.
     */
    private fun PreorderPresenter.last(command: PreorderCommand) =
        dispatched.map { it as PreorderMessage }.lastOrNull { it.command == command }?.payload

    /** Stored future orders and cached offers: tabs with counts, the offline setting, opening an order and an offer. */
    @Test
    fun preordersMergeOrdersAndOffersAndOpenThem() {
        server.put("preorders", """[{"id":"o7","stage":"ASSIGNED","scheduledAt":1767261600000,"address":"Main St 1"}]""")
        val component = (RuntimeEnvironment.getApplication() as DriverApplication).component
        // The offer goes into the cache held by the app component's offer repository rather than
        // coming from the stub, so it appears in the offers tab next to the server's order.
        val offer = OfferTrip(null).also {
            it.data = app.messages.OfferData().apply { id = app.payment.FormState("f1"); timestamp = 1767265200000 }
        }
        ((component.offerRepository as ValueProvider).get() as OfferRepository).remote.cache.add(offer)

        val activity = Robolectric.buildActivity(DriverScheduledJobsActivity::class.java).setup().get()
        val presenter = activity.screenHelper as PreorderPresenter
        // The orders tab is selected first, so its list holds just the one stored order.
        waitFor { presenter.last(PreorderCommand.SHOW_JOBS).let { it is Collection<*> && it.size == 1 } }
        val filter = presenter.last(PreorderCommand.SET_FILTER) as FilterState
        // Each tab entry carries its count as the second value: one order and one offer give 1 and
        // 1.
        assertEquals(listOf(1, 1), filter.points.map { (it as ResultBundle).second })
        assertEquals(RequestKind.ORDER, filter.selected)
        assertTrue(presenter.dispatched.any { (it as PreorderMessage).command == PreorderCommand.NOTIFY_FUTURE_ORDER_CREATED })

        val view = all(activity.findViewById(com.lanviren.taxi.driver.view.R.id.scheduled_jobs_panel)!!)
        val controller = presenter
        // The offline switch goes to the server and comes back as the session's setting.
        val switch = view.filterIsInstance<android.widget.Switch>().single()
        assertEquals("Preorders when offline", switch.text.toString())
        switch.performClick()
        waitFor { controller.last(PreorderCommand.ENABLE_PREORDERS_WHEN_OFFLINE) == true }
        assertEquals(true, JSONObject(server.requests("driver/preorder-settings").single()).getBoolean("enabledWhenOffline"))

        // The order row opens the assigned-preorder screen.
        val rows = view.filterIsInstance<android.widget.LinearLayout>().last()
        (rows.getChildAt(0) as TextView).performClick()
        assertEquals("com.lanviren.taxi.driver.view.DriverAssignedPreorderActivity",
            shadowOf(activity).nextStartedActivityForResult.intent.component!!.className)

        // The offers tab lists the offer, whose row opens the offer screen.
        presenter.handleAction(app.events.PreorderEvent(app.events.PreorderEventType.SELECT_KIND, RequestKind.OFFER))
        // Waits until the shown list contains the offer object that was put in the cache.
        waitFor { (presenter.last(PreorderCommand.SHOW_JOBS) as Collection<*>).contains(offer) }
        (rows.getChildAt(0) as TextView).performClick()
        assertEquals("com.lanviren.taxi.driver.view.DriverPreorderOfferActivity",
            shadowOf(activity).nextStartedActivityForResult.intent.component!!.className)
    }

    /**
     * Lists a view and all its descendants in depth-first order, each parent before its children;
     * a view that is not a group yields a one-item list.
     */
    private fun all(root: android.view.View): List<android.view.View> =
        listOf(root) + if (root is android.view.ViewGroup) (0 until root.childCount).flatMap { all(root.getChildAt(it)) } else emptyList()
}
