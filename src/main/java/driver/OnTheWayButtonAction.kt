package driver

import android.app.Activity

/** The on-the-way screen's action for one of its two action buttons (kind 0 primary, 1 secondary). */
class OnTheWayButtonAction(@JvmField val activity: Activity, @JvmField val kind: Int)
