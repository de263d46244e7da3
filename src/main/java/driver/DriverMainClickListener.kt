package driver

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.lanviren.taxi.driver.view.DriverMainActivity
import com.lanviren.taxi.driver.view.R

/**
 * View factory of the online switch row, with its own kinds: 0 the switch, 1 its left (offline)
 * label, 2 the row's panel, 3 its right (online) label.
 */
class DriverMainClickListener(
    val activity: DriverMainActivity,
    val kind: Int
) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> activity.findViewById<SwitchCompat>(R.id.main_online_switch)
            1 -> activity.findViewById<TextView>(R.id.main_switch_left_label)
            2 -> activity.findViewById<View>(R.id.main_switch_panel)
            else -> activity.findViewById<TextView>(R.id.main_switch_right_label)
        }
    }
}
