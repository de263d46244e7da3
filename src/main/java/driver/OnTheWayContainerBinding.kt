package driver

import android.app.Activity
import android.view.View
import ontheway.OnTheWayView

/** The on-the-way screen's panel container. */
class OnTheWayContainerBinding(@JvmField val activity: Activity, @JvmField val screen: OnTheWayView, @JvmField val view: View?)
