/*
 * Drives the driver's main screen against a local app server to check the battery-optimisation
 * step on the way online. goOnline loads an offline profile, taps the switch's online label,
 * confirms the restrictions screen was started and no status was sent, and returns both screens.
 * Each test then taps one of that screen's buttons and reads the status requests the server
 * recorded. The Not now choice is also checked in the stored preferences.
 */
package app.driver

import android.provider.Settings
import android.view.View
import android.widget.TextView
import android.widget.Toolbar
import appserver.AppServerStub
import com.lanviren.taxi.driver.DriverApplication
import com.lanviren.taxi.driver.view.DriverBackgroundRestrictionsActivity
import com.lanviren.taxi.driver.view.DriverMainActivity
import com.lanviren.taxi.driver.view.R
import com.lanviren.taxi.driver.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Going online while the app is under battery optimisation (the system's default) asks to lift it first. */
@RunWith(RobolectricTestRunner::class)
class BackgroundRestrictionsTest {
    /**
     * Each test instance gets its own server, closed after the test, so recorded requests never
     * carry over between tests.
     */
    private val server = AppServerStub.startForApp()

    @After
    fun stop() = server.close()

    /** Taps the online switch from the launcher and opens the screen it asks with. */
    private fun goOnline(): Pair<DriverMainActivity, DriverBackgroundRestrictionsActivity> {
        server.put("driver/profile", "{\"userId\":\"d1\",\"status\":\"OFFLINE\"}")
        val context = RuntimeEnvironment.getApplication()
        shadowOf(context).grantPermissions("android.permission.ACCESS_FINE_LOCATION")
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
        val main = Robolectric.buildActivity(DriverMainActivity::class.java, intent).setup().get()
        // The tap is made only after the app's status has been loaded from the profile.
        waitFor { main.mainScreen!!.presenter.app().status.value != null }
        main.findViewById<TextView>(R.id.main_switch_right_label)!!.performClick()
        val asked = shadowOf(main).nextStartedActivity
        assertEquals(DriverBackgroundRestrictionsActivity::class.java.name, asked.component!!.className)
        // No status request has gone out yet, so going online waits for an answer on the
        // restrictions screen.
        assertEquals(emptyList<String>(), server.requests("driver/status"))
        // The screen is built from the very intent the main screen started, so it receives
        // whatever that intent carries.
        return main to Robolectric.buildActivity(DriverBackgroundRestrictionsActivity::class.java, asked).setup().get()
    }

    @Test
    fun theSettingsButtonOpensTheBatterySettingsAndTheDriverGoesOnline() {
        val (_, screen) = goOnline()
        assertEquals("Battery optimization", (screen.toolbar.value as Toolbar).title)
        assertEquals("Open the settings, find the app and choose not to optimize it.", (screen.instructions.value as TextView).text.toString())
        assertEquals("Not now", (screen.secondaryButton.value as TextView).text.toString())
        (screen.primaryButton.value as View).performClick()
        // The primary button opens the system's battery optimisation list, and the ONLINE status
        // is then sent anyway.
        assertEquals(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS, shadowOf(screen).nextStartedActivity.action)
        waitFor { server.requests("driver/status").isNotEmpty() }
        assertEquals(listOf("{\"status\":\"ONLINE\"}"), server.requests("driver/status"))
    }

    @Test
    fun notNowIsKeptSoTheNextSwitchDoesNotAskAgain() {
        val (main, screen) = goOnline()
        (screen.secondaryButton.value as View).performClick()
        waitFor { server.requests("driver/status").isNotEmpty() }
        assertEquals(listOf("{\"status\":\"ONLINE\"}"), server.requests("driver/status"))
        val switch = main.findViewById<View>(R.id.main_online_switch)!!
        // The test waits for the server-confirmed ONLINE state and an enabled switch, so the next
        // tap does not land while the first change is still pending.
        waitFor { switch.isEnabled && main.mainScreen!!.presenter.app().status.value == app.messages.ConnectionMode.ONLINE }
        main.findViewById<TextView>(R.id.main_switch_left_label)!!.performClick()
        // Going offline is the second request, and waiting for the switch again lets the third tap
        // go through.
        waitFor { server.requests("driver/status").size == 2 && switch.isEnabled }
        main.findViewById<TextView>(R.id.main_switch_right_label)!!.performClick()
        waitFor { server.requests("driver/status").size == 3 }
        assertEquals("{\"status\":\"ONLINE\"}", server.requests("driver/status")[2])
        // No activity was started by the third tap, so the stored refusal keeps the question from
        // being asked again.
        assertNull(shadowOf(main).nextStartedActivity)
        val preferences = (main.application as DriverApplication).component.getDriverComponent().restrictionsProvider.get()
        // The refusal is kept as the string true under pref_restrictions_request_denied in the
        // restrictions repository's store.
        assertEquals("true", (preferences as restrictions.RestrictionsManager).repository.store.preferences.getString("pref_restrictions_request_denied"))
    }
}
