package driver

import android.app.Activity

/** The on-the-way screen's state for one of its two action buttons (kind 0 primary, 1 secondary). */
class OnTheWayButtonState(@JvmField val activity: Activity, @JvmField val kind: Int)
