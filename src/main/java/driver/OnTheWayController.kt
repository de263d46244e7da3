package driver

import android.app.Activity
import ontheway.OnTheWayView

/** Drives the on-the-way screen. */
class OnTheWayController(@JvmField val activity: Activity, @JvmField val screen: OnTheWayView)
