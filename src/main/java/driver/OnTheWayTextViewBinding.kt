package driver

import android.app.Activity
import android.view.View
import ontheway.OnTheWayView

/** A text view of the on-the-way screen, chosen by kind (0 when not given). */
class OnTheWayTextViewBinding @JvmOverloads constructor(
    @JvmField val activity: Activity,
    @JvmField val screen: OnTheWayView,
    @JvmField val view: View?,
    @JvmField val kind: Int = 0
)
