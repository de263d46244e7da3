/*
 * Launches the driver's main screen from the launcher intent against a local app server, whose
 * answers each test sets with put. It checks the screen's jobs: the map camera, the online switch
 * and its foreground service, the heatmap and nearby-driver layers across lifecycle changes and
 * recreation, and the location, balance, SOS, clock and policy prompts. It also covers the year
 * stats slides, job channels, offers and future orders. waitFor and nextStarted poll between runs
 * of the main looper, and the server records each request body for the tests to compare.
 */
package app.driver

import android.content.Context
import android.os.Looper
import android.os.PowerManager
import android.widget.TextView
import appserver.AppServerStub
import com.lanviren.taxi.driver.view.DriverMainActivity
import com.lanviren.taxi.driver.view.R
import com.lanviren.taxi.driver.view.account.DriverCreditInfoActivityTest.tap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The main screen's jobs from the program's start, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    private val server = AppServerStub.startForApp()

    @After
    fun stop() = server.close()

    /**
     * Runs up to 500 rounds of idling the main looper and checking, with a 20 ms sleep between
     * rounds. A condition therefore gets about ten seconds before the AssertionError names what
     * was awaited.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        for (i in 0 until 500) {
            // Idling first runs the work queued for the main thread, which the condition usually
            // depends on.
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /** Starts the main screen for a driver the server knows; the app is exempt from battery optimisation. */
    private fun open(profile: String): DriverMainActivity = launching(profile).get()

    /**
     * Returns the controller rather than the activity, so tests can pause, stop, restart or
     * recreate the screen.
     */
    private fun launching(profile: String): org.robolectric.android.controller.ActivityController<DriverMainActivity> {
        server.put("driver/profile", profile)
        val context = RuntimeEnvironment.getApplication()
        // Exempting the app keeps the online switch from stopping at the restrictions screen that
        // BackgroundRestrictionsTest covers.
        shadowOf(context.getSystemService(Context.POWER_SERVICE) as PowerManager)
            .setIgnoringBatteryOptimizations(context.packageName, true)
        return Robolectric.buildActivity(DriverMainActivity::class.java, context.packageManager.getLaunchIntentForPackage(context.packageName)).setup()
    }

    @Test
    fun theDriversFixMovesTheMapCameraThroughItsPresenter() {
        val activity = open("{\"userId\":\"d1\",\"status\":\"OFFLINE\"}")
        // The position goes straight into the location source's subject, as if the device had
        // reported it.
        val fix = app.payment.ProfileRecord()
        fix.latitude = 5.0
        fix.longitude = 6.0
        (activity.application as com.lanviren.taxi.driver.DriverApplication).component.getDriverComponent()
            .snapshot.locationSource.fixes.onNext(fix)
        val map = (activity.mapFragment.value as app.marker.MapCardFragment).map
        // The centre is polled until it equals the pushed coordinates.
        waitFor("the camera") { map.center == com.google.android.gms.maps.model.LatLng(5.0, 6.0) }
    }

    @Test
    fun theSwitchTakesTheDriverOnlineAndOfflineThroughTheServer() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION")
        val activity = open("{\"userId\":\"d1\",\"status\":\"OFFLINE\"}")
        val subtitle = activity.findViewById<TextView>(R.id.main_subtitle)!!
        // The profile's status has loaded and nothing has been sent yet, so any later status
        // request comes from the tap.
        waitFor("the profile") { server.requests("driver/status").isEmpty() && activity.mainScreen!!.presenter.app().status.value != null }

        tap(activity.findViewById<TextView>(R.id.main_switch_right_label)!!)
        // The subtitle changes and the ONLINE request goes out; the server's confirmation is
        // awaited separately.
        waitFor("online") { subtitle.text.toString() == "You are online" && server.requests("driver/status").isNotEmpty() }
        assertEquals(listOf("{\"status\":\"ONLINE\"}"), server.requests("driver/status"))
        // Online (as the server confirms it), the foreground notification's service starts (after its one-second delay).
        waitFor("the server's answer") { activity.mainScreen!!.presenter.app().status.value == app.messages.ConnectionMode.ONLINE }
        // Advancing the looper clock by two seconds runs the delayed start without waiting in real
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        assertEquals(com.lanviren.taxi.driver.plugin.service.ForegroundNotificationService::class.java.name,
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedService.component!!.className)
        val notifications = (activity.application as com.lanviren.taxi.driver.DriverApplication).component.foregroundNotifications!!
        assertEquals(3, notifications.notificationState)

        tap(activity.findViewById<TextView>(R.id.main_switch_left_label)!!)
        waitFor("offline") { subtitle.text.toString() == "You are offline" && server.requests("driver/status").size > 1 }
        assertEquals("{\"status\":\"OFFLINE\"}", server.requests("driver/status")[1])
        // Offline (as the server confirms it), the service stops.
        waitFor("the service stopped") { notifications.notificationState == 1 }
        // The test ends only once the switch can be used again.
        waitFor("the switch back") { activity.findViewById<android.view.View>(R.id.main_online_switch)!!.isEnabled }
    }

    private fun nextStarted(activity: DriverMainActivity, what: String): android.content.Intent {
        // nextStartedActivity removes each intent it reports, so the intent is captured inside the
        // lambda to be returned.
        var intent: android.content.Intent? = null
        waitFor(what) { intent = shadowOf(activity).nextStartedActivity; intent != null }
        return intent!!
    }

    @Test
    fun theHeatmapShowsTheServersZonesBucketedByLevel() {
        // expiresAt lies ten minutes (600000 ms) ahead, so the heatmap is current. The two zones
        // carry levels 25 and 45.
        server.put("driver/heatmap", "{\"expiresAt\":" + (System.currentTimeMillis() + 600000) + ",\"zones\":[" +
            "{\"level\":25,\"outline\":[[50.0,14.0],[50.1,14.0],[50.1,14.1]]}," +
            "{\"level\":45,\"outline\":[[50.0,14.2],[50.2,14.2],[50.2,14.3]]}]}")
        val activity = open("{\"userId\":\"d1\",\"heatmapAvailable\":true}")
        val toggle = activity.findViewById<android.widget.CompoundButton>(R.id.main_heatmap)!!
        waitFor("the heatmap control") { toggle.visibility == android.view.View.VISIBLE }
        tap(toggle)
        val presenter = activity.mainScreen!!.presenter
        waitFor("the zones") { presenter.heatmapLayer?.tileOverlay != null }
        val levels = (presenter.heatmapLayer!!.tileOverlay.entries as Set<*>)
            .map { ((it as overlay.HeatmapPolygon).style.properties["level"]) }.sortedBy { it.toString() }
        // The levels are bucketed: 25 becomes 3 and 45 becomes 5.
        assertEquals(listOf("3", "5"), levels)
        assertTrue(toggle.isChecked)
        // The layer being shown and the one held in mapLayers are the same object.
        assertTrue(presenter.mapLayers.heatmap === presenter.heatmapLayer)
    }

    @Test
    fun theHeatmapSwitchWorksAfterTheScreenWasLeftAndShowsWhetherItIsOn() {
        server.put("driver/heatmap", "{\"expiresAt\":" + (System.currentTimeMillis() + 600000) + ",\"zones\":[" +
            "{\"level\":25,\"outline\":[[50.0,14.0],[50.1,14.0],[50.1,14.1]]}]}")
        val screen = launching("{\"userId\":\"d1\",\"heatmapAvailable\":true}")
        val toggle = screen.get().findViewById<android.widget.CompoundButton>(R.id.main_heatmap)!!
        val presenter = screen.get().mainScreen!!.presenter
        // Leaves the screen and comes back through the full lifecycle, then runs the work that was
        // posted.
        val leaveAndComeBack = { screen.pause().stop().restart().start().resume(); shadowOf(Looper.getMainLooper()).idle() }
        waitFor("the heatmap control") { toggle.visibility == android.view.View.VISIBLE }
        // Leaving once before the first tap checks that the switch still acts afterwards.
        leaveAndComeBack()
        tap(toggle)
        waitFor("the zones") { presenter.heatmapLayer?.visible == true }
        val shown = presenter.heatmapLayer
        waitFor("the switch") { toggle.isEnabled }
        tap(toggle)
        // Read right after the tap without waiting, so hiding takes effect at once.
        assertEquals(false, presenter.heatmapLayer!!.visible)
        leaveAndComeBack()
        // After coming back, the switch shows the layer as off.
        assertEquals(false, toggle.isChecked)
        waitFor("the switch") { toggle.isEnabled }
        tap(toggle)
        // The second tap draws a new layer object rather than showing the hidden one again.
        waitFor("the zones again") { presenter.heatmapLayer !== shown && presenter.heatmapLayer?.visible == true }
        assertTrue(toggle.isChecked)
    }

    @Test
    fun afterARecreateTheHeatmapAndDriversSwitchesShowWhatTheScreenHasAndOneTapActs() {
        server.put("driver/heatmap", "{\"expiresAt\":" + (System.currentTimeMillis() + 600000) + ",\"zones\":[" +
            "{\"level\":25,\"outline\":[[50.0,14.0],[50.1,14.0],[50.1,14.1]]}]}")
        server.put("driver/nearby", "[{\"id\":\"a\",\"lat\":50.0,\"lon\":14.0,\"status\":\"ONLINE\"}]")
        val screen = launching("{\"userId\":\"d1\",\"heatmapAvailable\":true,\"driversControlAvailable\":true}")
        for (id in listOf(R.id.main_heatmap, R.id.main_drivers)) {
            // Both are lambdas because recreate replaces the activity, its views and its
            // presenter, so each call must read the current ones.
            val toggle = { screen.get().findViewById<android.widget.CompoundButton>(id)!! }
            // Drawn means the heatmap layer is visible, or, for the drivers switch, that the
            // marker cache has entries.
            val drawn = { screen.get().mainScreen!!.presenter.let { if (id == R.id.main_heatmap) it.heatmapLayer?.visible == true else it.mapLayers.drivers.cache.isNotEmpty() } }
            waitFor("the switch") { toggle().visibility == android.view.View.VISIBLE && toggle().isEnabled }
            tap(toggle())
            waitFor("on") { drawn() && toggle().isChecked && toggle().isEnabled }
            screen.recreate()
            waitFor("the switch again") { toggle().visibility == android.view.View.VISIBLE && toggle().isEnabled }
            // After recreation the switch need only agree with what is drawn, and then one tap
            // must end with them drawn and checked.
            assertEquals(drawn(), toggle().isChecked)
            tap(toggle())
            waitFor("one tap draws them") { drawn() && toggle().isChecked }
        }
    }

    @Test
    fun otherDriversAreMarkedOnlineOrBusy() {
        server.put("driver/nearby", "[{\"id\":\"a\",\"lat\":50.0,\"lon\":14.0,\"status\":\"ONLINE\"}," +
            "{\"id\":\"b\",\"lat\":50.1,\"lon\":14.1,\"status\":\"BUSY\"}]")
        val screen = launching("{\"userId\":\"d1\",\"driversControlAvailable\":true}")
        val activity = screen.get()
        val toggle = activity.findViewById<android.widget.CompoundButton>(R.id.main_drivers)!!
        waitFor("the drivers control") { toggle.visibility == android.view.View.VISIBLE }
        tap(toggle)
        // The cache is captured once and still read after the lifecycle changes below, so the same
        // map is emptied and refilled rather than replaced.
        val markers = activity.mainScreen!!.presenter.mapLayers.drivers.cache
        waitFor("the markers") { markers.size == 2 && toggle.isEnabled }
        // Each driver's status picks the marker style: ONLINE or BUSY.
        assertEquals("DRIVER_LOCATION_ONLINE", (markers["a"] as overlay.OverlayEntry).style.name)
        assertEquals("DRIVER_LOCATION_BUSY", (markers["b"] as overlay.OverlayEntry).style.name)

        // The switch turns them off and on as often as tapped, also after the screen was left and came back.
        tap(toggle)
        waitFor("off") { markers.isEmpty() && !toggle.isChecked && toggle.isEnabled }
        screen.pause().stop().restart().resume()
        tap(toggle)
        waitFor("on again") { markers.size == 2 && toggle.isChecked && toggle.isEnabled }
        tap(toggle)
        waitFor("off again") { markers.isEmpty() && !toggle.isChecked }
    }

    @Test
    fun goingOnlineWithLocationOffAsksOnceToTurnItOn() {
        val context = RuntimeEnvironment.getApplication()
        shadowOf(context).grantPermissions("android.permission.ACCESS_FINE_LOCATION")
        // The permission is granted, but the device's location setting is off.
        shadowOf(context.getSystemService(android.location.LocationManager::class.java)).setLocationEnabled(false)
        val activity = open("{\"userId\":\"d1\",\"status\":\"OFFLINE\"}")
        waitFor("the profile") { activity.mainScreen!!.presenter.app().status.value != null }
        tap(activity.findViewById(R.id.main_switch_right_label)!!)
        val asked = { org.robolectric.shadows.ShadowDialog.getShownDialogs().count { shadowOf(it as android.app.AlertDialog).message?.toString() == "Turn on your location to get jobs." } }
        waitFor("the request") { asked() > 0 }
        // Five more seconds of looper time give any repeat a chance to appear, and the count must
        // stay at one.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5))
        assertEquals(1, asked())
    }

    @Test
    fun aLowBalanceOffersToAddCredit() {
        // Amounts are in minor units; the balance reads as the wallet writes money.
        val activity = open("{\"userId\":\"d1\",\"balance\":51890,\"minBalance\":100000}")
        val balance = activity.findViewById<TextView>(R.id.main_balance)!!
        // 51890 minor units read as 518.90, which is under the 100000 minimum, and the Low balance
        // dialog appears.
        waitFor("the balance") { balance.text.toString() == "Balance: 518.90" }
        val dialog = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Low balance", shadowOf(dialog).title.toString())
        tap(dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(com.lanviren.taxi.driver.view.account.DriverCreditInfoActivity::class.java.name,
            nextStarted(activity, "the wallet").component!!.className)
    }

    @Test
    fun sosCallsTheOnlyContactAndOffersAChoiceOfSeveral() {
        // With one contact, the SOS button dials it directly without showing a choice.
        val one = open("{\"userId\":\"d1\",\"sosContact\":\"112\"}")
        val sos = one.findViewById<android.view.View>(R.id.main_sos)!!
        waitFor("the SOS button") { sos.visibility == android.view.View.VISIBLE }
        tap(sos)
        assertEquals("tel:112", shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.data.toString())

        // open first replaces the profile on the server, and this second screen is a separate
        // activity.
        val several = open("{\"userId\":\"d1\",\"sosContact\":\"112\",\"supportPhone\":\"555\"}")
        val sos2 = several.findViewById<android.view.View>(R.id.main_sos)!!
        // Waiting until the presenter holds two entries in tripIds keeps the tap from seeing only
        // one contact.
        waitFor("the SOS button") { sos2.visibility == android.view.View.VISIBLE && several.mainScreen!!.presenter.tripIds.size == 2 }
        tap(sos2)
        waitFor("the choice") { org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()?.listView?.adapter?.count == 2 }
        // Item 1 is the second contact, the support phone.
        shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        assertEquals("tel:555", shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.data.toString())
    }

    @Test
    fun aWrongDeviceClockOpensTheTimePage() {
        // The server's time is ten minutes (600000 ms) behind the device clock.
        val activity = open("{\"userId\":\"d1\",\"serverTime\":" + (System.currentTimeMillis() - 600000) + "}")
        assertEquals(com.lanviren.taxi.driver.view.DriverSyncTimeActivity::class.java.name,
            nextStarted(activity, "the time page").component!!.className)
    }

    @Test
    fun locationPolicyAcceptanceIsKeptAndNotificationSettingsOpen() {
        val activity = open("{\"userId\":\"d1\"}")
        // The Location policy dialog is among those shown at launch and is picked out by its
        // title.
        val dialog = org.robolectric.shadows.ShadowDialog.getShownDialogs()
            .map { it as android.app.AlertDialog }.first { shadowOf(it).title.toString() == "Location" }
        tap(dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE))
        shadowOf(Looper.getMainLooper()).idle()
        val preferences = android.preference.PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
        // The acceptance is stored as the string true, not as a boolean.
        assertEquals("true", preferences.getString("locationPolicyAccepted", null))

        tap(activity.findViewById<android.view.View>(R.id.main_notification_settings)!!)
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS",
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.action)
    }

    @Test
    fun theYearStatsGiftShowsTheDriversSlidesAndSharesAnImageAtTheEnd() {
        // commit writes the config synchronously before the screen starts. The window from 0 to a
        // far-future time keeps the current time inside it.
        android.preference.PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putString("growth_ny_config", "{\"customerStatsEnabled\":true,\"driverStatsEnabled\":true,\"startTime\":0,\"endTime\":99999999999999}")
            .commit()
        server.put("driver/stats", "{\"totalPassengersNumber\":2480,\"fiveStarRatingNumber\":1900,\"totalDurationMinutes\":150,"
            + "\"totalDistanceKilometers\":42.5,\"monthWithMostTrips\":11,\"monthWithLeastTrips\":3}")
        // The profile supplies the name for the greeting and the URL for the share text.
        val activity = open("{\"userId\":\"d1\",\"name\":\"Ann\",\"shareUrl\":\"https://example.org/p\"}")
        val gift = activity.findViewById<android.view.View>(R.id.main_gift)!!
        waitFor("the gift and the profile") { gift.visibility == android.view.View.VISIBLE && activity.mainScreen!!.presenter.app().profile.userId != null }
        tap(gift)
        val page = nextStarted(activity, "the stats page")
        val slides = Robolectric.buildActivity(com.lanviren.taxi.android.presentation.view.YearResultsActivity::class.java, page).setup().get()
        val text = { (slides.text.value as android.widget.TextView).text.toString() }
        assertEquals(slides.getString(R.string.msp_greeting, "Ann"), text())
        // One tap moves to the time and distance slide.
        tap(slides.mainButton.value)
        // Minutes shown as hours: 150 gives 2.5.
        assertEquals(slides.getString(R.string.msp_time_and_distance_record, "2.5", "42.5"), text())
        // Five more taps, six in all, go past the last slide to the share.
        repeat(5) { tap(slides.mainButton.value) }

        // In the share text, 2480 and 1900 are grouped with commas, months 11 and 3 are named, and
        // the user id is appended to the profile's URL as parameter l.
        val share = nextStarted(activity, "the share")
        assertEquals("image/png", share.type)
        val image = share.getParcelableExtra<android.net.Uri>(android.content.Intent.EXTRA_STREAM)!!
        assertEquals("content://com.lanviren.taxi.driver.view.fileprovider/shared/happyholidays.png", image.toString())
        // The image is written into the cache directory and offered through the file provider's
        // content URI.
        assertTrue(java.io.File(activity.cacheDir, "happyholidays.png").length() > 0)
        // The text tells what the slides told: passengers, five-star ratings, hours, kilometres, the busiest and the calmest month.
        assertEquals("My year: 2,480 passengers, 1,900 five-star ratings, 2.5 hours online and 42.5 km. "
            + "Busiest month: November, calmest: March. https://example.org/p?l=d1", share.getStringExtra(android.content.Intent.EXTRA_TEXT))
        // Then the page closes.
        assertTrue(slides.isFinishing)
    }

    @Test
    fun aFailedYearStatsRequestLeavesTheGiftHiddenAndRecordsNoCrash() {
        // Same config as the previous test, so the gift could show if the stats had arrived.
        android.preference.PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putString("growth_ny_config", "{\"customerStatsEnabled\":true,\"driverStatsEnabled\":true,\"startTime\":0,\"endTime\":99999999999999}")
            .commit()
        // driver/stats, driver/ladder and driver/balance (the side menu's, shown by the account) go unanswered: 404.
        server.put("driver/account", "{\"showBalance\":true}")
        val activity = open("{\"userId\":\"d1\"}")
        // The flag is read from the crash_log preferences, where a recorded crash would set it.
        val crashed = { activity.getSharedPreferences("crash_log", 0).getBoolean("crashed", false) }
        val logged = { msg: String -> org.robolectric.shadows.ShadowLog.getLogs().any { it.msg == msg && it.throwable is app.http.HttpStatusException } }
        // Ending early on a crash lets the assert below report it instead of a timeout. Otherwise
        // all three failures must be logged, each with an HttpStatusException.
        waitFor("the failed requests") { crashed() || (logged("Request failed (13)") && logged("side menu") && logged("driver/ladder")) }
        assertEquals(false, crashed())
        // With the stats request failed, the gift stays hidden.
        assertEquals(android.view.View.GONE, activity.findViewById<android.view.View>(R.id.main_gift)!!.visibility)
    }

    @Test
    fun aDriverWithChannelsAndNoJobsInThemIsToldSoOnce() {
        val context = RuntimeEnvironment.getApplication()
        // Building the controller does not start the activity, so the profile put next is the one
        // read at setup.
        val controller = Robolectric.buildActivity(DriverMainActivity::class.java, context.packageManager.getLaunchIntentForPackage(context.packageName))
        server.put("driver/profile", "{\"userId\":\"d1\",\"channels\":[{\"id\":\"v\",\"name\":\"Victoria Island\"}],\"selectedChannels\":[\"v\"]}")
        val activity = controller.setup().get()
        val told = { org.robolectric.shadows.ShadowDialog.getShownDialogs().count { shadowOf(it as android.app.AlertDialog).message?.toString() == "There are no jobs in your job channels right now." } }
        // Exactly one dialog with the no-jobs message appears after the first load.
        waitFor("the message") { told() == 1 }
        assertEquals("Job channels: Victoria Island", activity.findViewById<TextView>(R.id.main_channels)!!.text.toString())
        // The profile loaded again (back on the screen) tells it no more.
        server.put("driver/profile", "{\"userId\":\"d1\",\"name\":\"Ann\",\"channels\":[{\"id\":\"v\",\"name\":\"Victoria Island\"}],\"selectedChannels\":[\"v\"]}")
        // Leaving and returning loads the profile again, and the new name shows when that load has
        // arrived.
        controller.pause().stop().start().resume()
        waitFor("the profile again") { activity.mainScreen!!.presenter.app().profile.name == "Ann" }
        // Still one dialog, so the second load did not show the message again.
        assertEquals(1, told())
    }

    @Test
    fun anIncomingOfferIsCountedAndOpensTheOfferWaitScreen() {
        val activity = open("{\"userId\":\"d1\"}")
        val data = app.messages.OfferData()
        data.id = app.payment.FormState("o1")
        data.createdAt = System.currentTimeMillis() + 20000
        data.status = app.messages.OfferStatus.NONE
        data.counterStatus = app.messages.OfferStatus.NONE
        data.locations = listOf(model.Location2(52.52, 13.405, null), model.Location2(52.5, 13.3, null))
        val offer = app.trip.OfferTrip(app.time.TimeSyncer())
        offer.update(data)
        // As the app's offer stream hands it on: into the app's offers.
        val component = (activity.application as com.lanviren.taxi.driver.DriverApplication).component
        ((component.offerRepository as util.ValueProvider).get() as app.jobs.OfferRepository).remote.cache.add(offer)

        assertEquals(com.lanviren.taxi.driver.view.DriverPreorderOfferActivity::class.java.name,
            nextStarted(activity, "the offer screen").component!!.className)
        // The count shows the one offer, none of them active.
        assertEquals("Jobs: 1 (active 0)", activity.findViewById<TextView>(R.id.main_jobs_count)!!.text.toString())
    }

    @Test
    fun aFutureOrderIsAnnouncedOnTheScreenAndAddedToTheCalendar() {
        // The app's order stream brings a booked future order from the server.
        val at = System.currentTimeMillis() + 86400000
        // The order is scheduled one day (86400000 ms) ahead, and its address becomes the calendar
        // event's location.
        server.put("driver/orders", "[{\"id\":\"f1\",\"stage\":\"SEARCH_BY_DISPATCHER\",\"address\":\"Main St 1\",\"scheduledAt\":" + at + "}]")
        val context = RuntimeEnvironment.getApplication()
        val controller = Robolectric.buildActivity(DriverMainActivity::class.java, context.packageManager.getLaunchIntentForPackage(context.packageName))
        server.put("driver/profile", "{\"userId\":\"d1\"}")
        val activity = controller.setup().get()
        // The presenter marks the order as pending once the order list has loaded.
        waitFor("the pending order") { activity.mainScreen!!.presenter.futureOrderPending }

        // The popup is awaited only after the screen has been left and shown again.
        controller.pause().stop().start().resume()
        waitFor("the popup") { org.robolectric.shadows.ShadowDialog.getShownDialogs().any { shadowOf(it as android.app.AlertDialog).message?.toString() == "A future order was booked for you." } }
        val popup = org.robolectric.shadows.ShadowDialog.getShownDialogs().map { it as android.app.AlertDialog }
            .first { shadowOf(it).message?.toString() == "A future order was booked for you." }
        tap(popup.getButton(android.content.DialogInterface.BUTTON_POSITIVE))
        shadowOf(Looper.getMainLooper()).idle()
        val insert = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(android.content.Intent.ACTION_INSERT, insert.action)
        assertEquals("Main St 1", insert.getStringExtra(android.provider.CalendarContract.Events.EVENT_LOCATION))
        // The calendar event begins at the order's scheduled time.
        assertEquals(at, insert.getLongExtra(android.provider.CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0))
    }
}
