package driver

import android.app.Activity
import android.view.View
import android.widget.TextView

/** The on-the-way screen's state for one of its two action buttons (kind 0 primary, 1 secondary): its label, and whether it shows and takes taps. */
class OnTheWayButtonState(@JvmField val activity: Activity, @JvmField val kind: Int) {
    fun apply(text: CharSequence?, visible: Boolean, enabled: Boolean) {
        val button = activity.findViewById<View>(if (kind == 0) 2131296669 else 2131296670)!!
        if (button is TextView) {
            button.text = text
        }
        button.visibility = if (visible) View.VISIBLE else View.GONE
        button.isEnabled = enabled
    }
}
