/*
 * Sets the activity's startButton switch when the attached view is clicked: action 0 unchecks it
 * and any other action value checks it, whatever view was clicked.
 */
package driver

import android.view.View
import androidx.appcompat.widget.SwitchCompat
import com.lanviren.taxi.driver.view.DriverMainActivity

class DriverMainSwitchClickListener(
    val activity: DriverMainActivity,
    val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val switch = activity.startButton.value as SwitchCompat
                switch.isChecked = false
            }
            else -> {
                val switch = activity.startButton.value as SwitchCompat
                switch.isChecked = true
            }
        }
    }
}
