/*
 * Checks that location fixes reach the driver's location source only while the driver is online. A
 * DriverComponent is built on trampoline schedulers against the stub server, and its location
 * source is subscribed to. StateController.switchTo then goes online and offline, and fixes are
 * fed through Robolectric's LocationManager shadow. The status reply is set before each switch.
 */
package app.location

import android.Manifest
import android.location.Location
import android.location.LocationManager
import appserver.AppServerStub
import app.payment.ProfileRecord
import core.DriverComponent
import core.StateController
import network.ApiClient
import app.http.HttpClient
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * Going online (StateController.switchTo, as the main screen's switch does) starts the fixes: a
 * fix reaches the location source, one within 900 ms of it is dropped, a mocked one is reported
 * instead; going offline stops them.
 */
@RunWith(RobolectricTestRunner::class)
class LocationServiceTest {
    /**
     * Every fix comes from the GPS provider with a fixed longitude, so the latitude alone tells
     * fixes apart.
     */
    private fun fix(lat: Double, time: Long, mock: Boolean = false) = Location(LocationManager.GPS_PROVIDER).apply {
        latitude = lat; longitude = 13.4; this.time = time; isMock = mock
    }

    @Test
    fun fixesFlowOnlyWhileOnline() {
        val app = RuntimeEnvironment.getApplication()
        // Without the fine location permission no updates could be requested.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locations = shadowOf(app.getSystemService(LocationManager::class.java))
        AppServerStub.startForApp().use { server ->
            val component = DriverComponent(app, ApiClient(HttpClient(Schedulers.trampoline(), Schedulers.trampoline())))
            val received = ArrayList<ProfileRecord>()
            component.snapshot.locationSource.updates().subscribe { received.add(it) }
            val controller = StateController()
            controller.statusRepository = component.driverStatusProvider.get()

            server.put("driver/status", """{"status":"ONLINE"}""")
            controller.switchTo(true).blockingGet()
            locations.simulateLocation(fix(52.0, 10_000))
            // 500 ms after the first fix, inside the 900 ms window, so it is dropped. The mocked
            // fix at 20000 does not reach the source either.
            locations.simulateLocation(fix(52.1, 10_500))
            locations.simulateLocation(fix(52.2, 20_000, mock = true))
            // Runs the deliveries posted to the main Looper before the list is checked.
            ShadowLooper.idleMainLooper()
            assertEquals(listOf(52.0), received.map { it.latitude })

            server.put("driver/status", """{"status":"OFFLINE"}""")
            controller.switchTo(false).blockingGet()
            // Sent after going offline and expected to reach nothing, so the list keeps its single
            // fix.
            locations.simulateLocation(fix(52.3, 30_000))
            ShadowLooper.idleMainLooper()
            assertEquals(1, received.size)
        }
    }
}
