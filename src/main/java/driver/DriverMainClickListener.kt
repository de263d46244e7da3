package driver

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.lanviren.taxi.driver.view.DriverMainActivity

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
            0 -> activity.findViewById<SwitchCompat>(2131296886)
            1 -> activity.findViewById<TextView>(2131296887)
            2 -> activity.findViewById<View>(2131296885)
            else -> activity.findViewById<TextView>(2131296888)
        }
    }
}
