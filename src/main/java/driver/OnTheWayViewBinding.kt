package driver

import android.app.Activity
import android.view.View

/** A view of the on-the-way screen (the details toggle). */
class OnTheWayViewBinding(@JvmField val activity: Activity, @JvmField val view: View?)
