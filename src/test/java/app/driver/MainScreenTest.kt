package app.driver

import android.content.Context
import android.os.Looper
import android.os.PowerManager
import android.widget.TextView
import appserver.AppServerStub
import com.lanviren.taxi.driver.view.DriverMainActivity
import com.lanviren.taxi.driver.view.R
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

    private fun waitFor(what: String, condition: () -> Boolean) {
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /** Starts the main screen for a driver the server knows; the app is exempt from battery optimisation. */
    private fun open(profile: String): DriverMainActivity {
        server.put("driver/profile", profile)
        val context = RuntimeEnvironment.getApplication()
        shadowOf(context.getSystemService(Context.POWER_SERVICE) as PowerManager)
            .setIgnoringBatteryOptimizations(context.packageName, true)
        return Robolectric.buildActivity(DriverMainActivity::class.java).setup().get()
    }

    @Test
    fun theSwitchTakesTheDriverOnlineAndOfflineThroughTheServer() {
        val activity = open("{\"userId\":\"d1\",\"status\":\"OFFLINE\"}")
        val subtitle = activity.findViewById<TextView>(R.id.main_subtitle)!!
        waitFor("the profile") { server.requests("driver/status").isEmpty() && activity.mainScreen!!.presenter.app().status.value != null }

        activity.findViewById<TextView>(R.id.main_switch_right_label)!!.performClick()
        waitFor("online") { subtitle.text.toString() == "You are online" }
        assertEquals(listOf("{\"status\":\"ONLINE\"}"), server.requests("driver/status"))

        activity.findViewById<TextView>(R.id.main_switch_left_label)!!.performClick()
        waitFor("offline") { subtitle.text.toString() == "You are offline" }
        assertEquals("{\"status\":\"OFFLINE\"}", server.requests("driver/status")[1])
        assertTrue(activity.findViewById<android.view.View>(R.id.main_online_switch)!!.isEnabled)
    }
}
