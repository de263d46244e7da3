package driver

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.lanviren.taxi.driver.view.R

/** The on-the-way screen's state for one of its two action buttons (kind 0 primary, 1 secondary): its label, and whether it shows and takes taps. */
class OnTheWayButtonState(@JvmField val activity: Activity, @JvmField val kind: Int) {
    fun apply(text: CharSequence?, visible: Boolean, enabled: Boolean) {
        val button = activity.findViewById<View>(if (kind == 0) R.id.ontheway_first_action else R.id.ontheway_second_action)!!
        if (button is TextView) {
            button.text = text
        }
        button.visibility = if (visible) View.VISIBLE else View.GONE
        button.isEnabled = enabled
    }
}
