package app.route.managers

import android.os.Looper
import appserver.AppServerStub
import com.lanviren.taxi.driver.view.DriverOnTheWayActivity
import app.maps.overlay.MapMarker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PassengerRouteTest {
    private val server = AppServerStub.startForApp()

    @After
    fun stop() = server.close()

    /** Job: the trip screen loads the driver's orders through the order stream and draws the active one with its next pickup; the driver's fix moves its map camera. */
    @Test
    fun tripScreenDrawsTheActiveOrdersRoute() {
        server.put("driver/orders", """[
            {"id":"o1","stage":"ASSIGNED","locations":[{"lat":1.0,"lng":2.0},{"lat":1.5,"lng":2.5},{"lat":1.8,"lng":2.8}]},
            {"id":"o2","stage":"ASSIGNED","locations":[{"lat":3.0,"lng":4.0}]}]""")
        val activity = Robolectric.buildActivity(DriverOnTheWayActivity::class.java).setup().get()
        var tries = 0
        while (activity.passengerRoute == null && tries++ < 500) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val route = activity.passengerRoute!!
        assertEquals(listOf("PICKUP_LOCATION", "MIDDLE_DROPOFF_LOCATION", "FINAL_DROPOFF_LOCATION"),
            route.markers.map { (it as MapMarker).key.type })
        assertNotNull(route.pickupMarker)
        assertEquals(3.0, route.pickupMarker!!.location!!.latitude!!, 0.0)

        // The driver's fix puts the driver on the route; the camera goes there through CameraPresenter.
        val fix = app.payment.ProfileRecord()
        fix.latitude = 1.2
        fix.longitude = 2.2
        (activity.application as com.lanviren.taxi.driver.DriverApplication).component.getDriverComponent()
            .snapshot.locationSource.fixes.onNext(fix)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(com.google.android.gms.maps.model.LatLng(1.2, 2.2), activity.mapFragment.map.center)
    }
}
