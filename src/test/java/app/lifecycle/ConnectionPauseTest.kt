package app.lifecycle

import android.os.Looper
import app.driver.SideMenuTest
import appserver.AppServerStub
import com.lanviren.taxi.driver.DriverApplication
import com.lanviren.taxi.driver.view.DriverMainActivity
import com.lanviren.taxi.driver.waitFor
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The session tracker over the screens' lifecycle: detached in the background, rounds again when a screen is back. */
@RunWith(RobolectricTestRunner::class)
class ConnectionPauseTest {
    companion object {
        lateinit var server: AppServerStub

        @BeforeClass @JvmStatic
        fun startServer() {
            server = AppServerStub.startForApp()
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.close()
    }

    @Test
    fun theBackgroundPausesTheSessionAndAScreenBackResumesIt() {
        val app = RuntimeEnvironment.getApplication() as DriverApplication
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
        val screen = Robolectric.buildActivity(DriverMainActivity::class.java, intent).setup()
        val connection = app.connection
        val tracker = connection.tracker
        assertSame(connection.host, tracker.host)
        // The first screen runs a round, and 60 s after it (5 s after, the disconnect task) the next.
        waitFor { !tracker.paused }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(65))
        assertEquals(2, connection.host.reconnects)

        screen.pause().stop()
        assertNull(tracker.host)
        assertFalse(tracker.attached)
        assertFalse(connection.navigator.listeners.contains(tracker.probeListener))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(70))
        assertEquals(2, connection.host.reconnects)

        // Back in front: the session reconnects; the tracker is paused while the round runs.
        screen.restart().resume()
        assertEquals(3, connection.host.reconnects)
        assertTrue(tracker.paused)
        waitFor { !tracker.paused }
        assertFalse(tracker.paused)
        // 5 s after the round the disconnect task, 60 s later the next round.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(65))
        assertEquals(4, connection.host.reconnects)
    }

    @Test
    fun aColdStartWithTheServerDownShowsTheReconnectingMessageAndAGoodRoundClearsIt() {
        val app = RuntimeEnvironment.getApplication() as DriverApplication
        val base = server.baseUrl()
        server.close()
        System.setProperty("app.api.base", base)
        app.onCreate()
        waitFor { !app.connection.probe.roundActive }
        val screen = Robolectric.buildActivity(DriverMainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        val session = app.connection.session
        waitFor { session.message != null }
        assertEquals("Reconnecting…", session.message.text)
        // The driver sees it over the main screen.
        val seen = { ArrayList<android.view.View>().also { screen.get().window.decorView.findViewsWithText(it, "Reconnecting…", 1) }.any { it.isShown } }
        assertTrue(seen())

        // The server is back: the retry 3 s later reaches it, and 5 s after that round the message is gone.
        server = AppServerStub(java.net.URI(base).port)
        server.put("driver/profile", "{\"userId\":\"d1\",\"name\":\"Ana\",\"balance\":500}")
            .put("driver/account", "{\"showBalance\":true}").put("driver/ladder", "{\"tier\":\"Gold\"}")
            .put("driver/balance", "{\"amount\":1250,\"currency\":\"EUR\"}")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        waitFor { !app.connection.tracker.paused }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertNull(session.message)
        assertFalse(seen())
        // The main screen, not left meanwhile, loads the driver's state.
        val balance = screen.get().findViewById<android.widget.TextView>(com.lanviren.taxi.driver.view.R.id.main_balance)!!
        waitFor { balance.text.toString() == "Balance: 5.00" }
        assertEquals("Balance: 5.00", balance.text.toString())
        // So does its side menu: the driver's name, ladder and credit.
        assertEquals(listOf("Profile  Ana", "Driver ladder  Gold\nSee your level", "Credit  12.50 EUR"), SideMenuTest.rows(screen.get()).take(3))
    }
}
