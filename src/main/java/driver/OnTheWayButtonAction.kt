package driver

import android.view.View
import com.lanviren.taxi.driver.view.DriverOnTheWayActivity

/** The on-the-way screen's action for one of its two action buttons (kind 0 primary, 1 secondary): a tap goes to the screen's controller. */
class OnTheWayButtonAction(@JvmField val activity: DriverOnTheWayActivity, @JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.controller.buttonTaps.onNext(kind)
    }
}
