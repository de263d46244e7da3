/*
 * Launches the driver's main screen from its launcher intent against a stub app server and follows
 * each order through the stages the server reports. The profile and the current orders are
 * registered before launch, and the screen shows its back-to-trip button once an order in progress
 * has loaded. Later changes come from the driver/orders/new answer, which the tests make the app
 * fetch by pushing a location update into the driver component's location source. Outcomes are
 * read from shadows: intents the activity started, which a read consumes, and dialogs shown so
 * far. Polling goes through the shared `waitFor` helper.
 */
package app.driver

import android.content.Context
import android.os.PowerManager
import android.view.View
import android.widget.TextView
import appserver.AppServerStub
import com.lanviren.taxi.driver.DriverApplication
import com.lanviren.taxi.driver.view.DriverMainActivity
import com.lanviren.taxi.driver.view.DriverOnTheWayActivity
import com.lanviren.taxi.driver.view.R
import com.lanviren.taxi.driver.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The driver's orders on the main screen, from the launcher, as the server stand-in changes them. */
@RunWith(RobolectricTestRunner::class)
class OrderStateTest {
    /**
     * A new server per test instance, closed after each test by `stop`.
     */
    private val server = AppServerStub.startForApp()

    @After
    fun stop() = server.close()

    private fun launch(): DriverMainActivity = launching().setup().get()

    /**
     * Returns the controller before setup so a test can drive the lifecycle itself, as the first
     * test does with pause, stop, start and resume.
     */
    private fun launching(): org.robolectric.android.controller.ActivityController<DriverMainActivity> {
        // Each launch registers the profile for driver d1 before the activity is built.
        server.put("driver/profile", "{\"userId\":\"d1\"}")
        val context = RuntimeEnvironment.getApplication()
        // The shadow PowerManager reports the app as exempt from battery optimizations, so any
        // check the app makes on this sees true.
        shadowOf(context.getSystemService(Context.POWER_SERVICE) as PowerManager)
            .setIgnoringBatteryOptimizations(context.packageName, true)
        // The package's launcher intent starts the main screen as it is started from the home
        // screen.
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
        return Robolectric.buildActivity(DriverMainActivity::class.java, intent)
    }

    @Test
    fun anAssignedOrderShowsBackToTripWhichOpensTheTripScreen() {
        // An ASSIGNED order a1 with one location, which the main screen offers a way back to.
        server.put("driver/orders", "[{\"id\":\"a1\",\"stage\":\"ASSIGNED\",\"locations\":[{\"lat\":1.0,\"lng\":2.0}]}]")
        val main = launching().setup()
        val activity = main.get()
        val back = activity.findViewById<View>(R.id.main_back_to_trip)!!
        // The orders load asynchronously, so the button is polled until it shows.
        waitFor { back.visibility == View.VISIBLE }
        back.performClick()
        // Reading the next started activity removes it from the shadow's queue, so the read after
        // the second click sees only the intent that click started.
        val trip = shadowOf(activity).nextStartedActivity!!
        assertEquals(DriverOnTheWayActivity::class.java.name, trip.component!!.className)
        // The trip screen is built from the intent it was started with, so it must find order a1
        // from that intent alone.
        val screen = Robolectric.buildActivity(DriverOnTheWayActivity::class.java, trip).setup().get()
        waitFor { screen.passengerRoute?.order?.id?.value == "a1" }
        assertEquals("a1", screen.passengerRoute?.order?.id?.value)

        // Back on the main screen, the way back to the trip opens it again.
        main.pause().stop().start().resume()
        back.performClick()
        // A safe-call chain, so a missing intent shows as a failed comparison with null rather
        // than a crash.
        assertEquals(DriverOnTheWayActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }

    /** The running order ends on the server as [ended] says; the messages the main screen shows for it, each as often as shown. */
    private fun toldWhenEnded(ended: String): List<String> {
        // An ARRIVED order a1 with no locations.
        server.put("driver/orders", "[{\"id\":\"a1\",\"stage\":\"ARRIVED\"}]")
        val activity = launch()
        val back = activity.findViewById<View>(R.id.main_back_to_trip)!!
        waitFor { back.visibility == View.VISIBLE }

        // The driver's next fix refreshes the orders.
        val earlier = org.robolectric.shadows.ShadowDialog.getShownDialogs().size
        // The argument is spliced in after the id, so "\"stage\":\"CANCELLED_BY_DISPATCHER\""
        // yields {"id":"a1","stage":"CANCELLED_BY_DISPATCHER"}.
        server.put("driver/orders/new", "[{\"id\":\"a1\",$ended}]")
        // The location update's coordinates are 5.0 and 6.0; its other fields are left as built.
        val fix = app.payment.ProfileRecord()
        fix.latitude = 5.0
        fix.longitude = 6.0
        (activity.application as DriverApplication).component.getDriverComponent().snapshot.locationSource.fixes.onNext(fix)
        // The button hides once the ended order has been applied.
        waitFor { back.visibility == View.GONE }
        assertEquals(View.GONE, back.visibility)
        // Every new dialog must be an AlertDialog or the cast fails; messages keep their order and
        // repeats, so comparing lists also checks how often each was shown.
        return org.robolectric.shadows.ShadowDialog.getShownDialogs().drop(earlier).map { shadowOf(it as android.app.AlertDialog).message.toString() }
    }

    @Test
    fun anOrderCancelledOnTheServerIsToldOnTheMainScreen() {
        // Told once, as a dialog the driver closes, not as a line that stays.
        assertEquals(listOf("The order was cancelled."), toldWhenEnded("\"stage\":\"CANCELLED_BY_DISPATCHER\""))
    }

    /** The order's stage with its event and the preference that shows the stage's discount. */
    private fun stage(name: String, money: String) =
        "\"stage\":\"$name\",\"preferences\":{\"showStageDiscount\":true},\"stages\":[{\"stage\":\"$name\",$money}]"

    @Test
    fun anOrderCancelledByTheDispatcherTellsItsFareAndDiscount() {
        // 1200 hundredths of USD show as "12.00 USD" and 200 as "2.00 USD", each on its own line
        // under the cancellation text.
        assertEquals(listOf("The order was cancelled.\nFare: 12.00 USD\nDiscount: 2.00 USD"), toldWhenEnded(stage("CANCELLED_BY_DISPATCHER",
            "\"fare\":{\"amount\":1200,\"currency\":\"USD\"},\"discount\":{\"amount\":200,\"currency\":\"USD\"}")))
    }

    @Test
    fun aCancellationWithNoPassengerTellsTheFeeTheCustomerWasCharged() {
        // With no passenger, the stage's discount of 750 NGN is shown as the charged fee "7.50
        // NGN", and no cancellation line comes first.
        assertEquals(listOf("The customer was charged a cancellation fee: 7.50 NGN"),
            toldWhenEnded(stage("CANCELLED_NO_PASSENGER", "\"discount\":{\"amount\":750,\"currency\":\"NGN\"}")))
    }

    @Test
    fun aTripHandedOnOpensTheTripScreen() {
        // STARTED counts as an order in progress, so the back button shows as with ASSIGNED and
        // ARRIVED.
        server.put("driver/orders", "[{\"id\":\"a1\",\"stage\":\"STARTED\"}]")
        val activity = launch()
        waitFor { activity.findViewById<View>(R.id.main_back_to_trip)!!.visibility == View.VISIBLE }

        // The new answer is registered before the location update that makes the app fetch it.
        server.put("driver/orders/new", "[{\"id\":\"a1\",\"stage\":\"TRANSFERRING\"}]")
        (activity.application as DriverApplication).component.getDriverComponent().snapshot.locationSource.fixes.onNext(app.payment.ProfileRecord().apply { latitude = 5.0; longitude = 6.0 })
        // The check both stores and tests the intent, because reading it from the shadow consumes
        // it.
        var opened: android.content.Intent? = null
        waitFor { opened = shadowOf(activity).nextStartedActivity; opened != null }
        assertEquals(DriverOnTheWayActivity::class.java.name, opened!!.component!!.className)
    }

    @Test
    fun aDeclinedOfferLeavesTheOffersAndTheJobsCount() {
        server.put("driver/offers/o1/decline", "{}")
        val activity = launch()
        // An offer o1 created 20 000 ms ahead of now, with both statuses NONE and two locations.
        val data = app.messages.OfferData()
        data.id = app.payment.FormState("o1")
        data.createdAt = System.currentTimeMillis() + 20000
        data.status = app.messages.OfferStatus.NONE
        data.counterStatus = app.messages.OfferStatus.NONE
        data.locations = listOf(model.Location2(52.52, 13.405, null), model.Location2(52.5, 13.3, null))
        // The offer is built around its own TimeSyncer and then filled from the data.
        val offer = app.trip.OfferTrip(app.time.TimeSyncer())
        offer.update(data)
        // Reaches the repository the app itself uses, through its ValueProvider, so the offer
        // added below is seen by the running main screen.
        val offers = ((activity.application as DriverApplication).component.offerRepository as util.ValueProvider).get() as app.jobs.OfferRepository
        offers.remote.cache.add(offer)
        var opened: android.content.Intent? = null
        // Adding the offer makes the main screen start another screen; that intent is used to
        // build the offer screen below.
        waitFor { opened = shadowOf(activity).nextStartedActivity; opened != null }
        val jobs = activity.findViewById<TextView>(R.id.main_jobs_count)!!
        // The pending offer counts as a job but not as an active one.
        assertEquals("Jobs: 1 (active 0)", jobs.text.toString())

        val screen = Robolectric.buildActivity(com.lanviren.taxi.driver.view.DriverPreorderOfferActivity::class.java, opened).setup().get()
        screen.findViewById<View>(R.id.offer_decline)!!.performClick()
        // The decline request goes out asynchronously, so it is polled for first.
        waitFor { server.requests("driver/offers/o1/decline").isNotEmpty() }
        assertEquals(1, server.requests("driver/offers/o1/decline").size)
        // After one decline request the offer is gone from the cache, and the main screen's count,
        // read from the same view, falls to zero.
        assertEquals(0, offers.remote.cache.store.snapshot().size)
        assertEquals("Jobs: 0 (active 0)", jobs.text.toString())
    }
}
