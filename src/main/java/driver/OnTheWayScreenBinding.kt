package driver

import android.app.Activity
import app.driver.DriverTripState
import ontheway.OnTheWayView

/** The state of the on-the-way screen, which the trip code reads from the activity. */
class OnTheWayScreenBinding(@JvmField val activity: Activity, @JvmField val screen: OnTheWayView) : DriverTripState()
