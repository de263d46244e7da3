package driver

import android.app.Activity
import ontheway.OnTheWayView

/** A label of the on-the-way screen, chosen by kind. */
class OnTheWayLabel(@JvmField val activity: Activity, @JvmField val screen: OnTheWayView, @JvmField val kind: Int)
