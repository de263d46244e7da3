package insets

import android.view.View
import android.view.ViewGroup
import com.lanviren.taxi.driver.view.DriverMainActivity
import com.lanviren.taxi.driver.view.R

/**
 * Receives the bottom inset that system gestures take beyond the system bars. Kind 3 (main
 * screen) gives the main container that much bottom padding, so its bottom panel stays clear of
 * the gesture area.
 */
class InsetsCallback(val activity: DriverMainActivity, val kind: Int) : (Int) -> Unit {

    override fun invoke(bottom: Int) {
        val container = activity.findViewById<ViewGroup>(R.id.main_container) as View
        container.setPadding(container.paddingLeft, container.paddingTop, container.paddingRight, bottom)
    }
}
