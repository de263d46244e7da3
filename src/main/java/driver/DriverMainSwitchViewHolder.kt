/*
 * Wraps a SwitchCompat as a checkable widget and keeps the activity's score view and side labels
 * coloured to match its state. setCallback installs a SwitchCheckedListener that relays toggles to
 * the given consumer. applyState writes checkedState into the switch with that listener detached,
 * then recolours the views from the theme palette.
 */
package driver

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import callbacks.CheckedConsumer
import com.lanviren.taxi.driver.view.DriverMainActivity
import java.util.function.Consumer
import app.core2.ComponentHolder
import themes.ColorResolver
import widgets.CheckableWidget

class DriverMainSwitchViewHolder(
    val activity: DriverMainActivity,
    compat: SwitchCompat
) : CheckableWidget(compat) {

    /**
     * Kept here so applyState can reattach the same listener after detaching it.
     */
    var listener: SwitchCheckedListener? = null

    override fun setCallback(value: Consumer<Boolean>?) {
        consumer = value
        // The consumer must be a CheckedConsumer or null; any other Consumer type fails this cast.
        val checkedListener = SwitchCheckedListener(this, value as CheckedConsumer?)
        listener = checkedListener
        (widgetView as SwitchCompat).setOnCheckedChangeListener(checkedListener)
    }

    override fun applyState() {
        val view = widgetView as SwitchCompat
        // Detaching first keeps the programmatic isChecked write from reaching the listener and
        // being relayed as a user toggle.
        view.setOnCheckedChangeListener(null)
        view.isChecked = checkedState
        view.setOnCheckedChangeListener(listener)

        val checked = checkedState
        val resolver = ColorResolver.factory
        val det: ComponentHolder
        val score: Int
        val styler: ColorResolver
        // Checked uses the checked palette at index 2 for the background; unchecked uses the base
        // palette at index 1.
        if (checked) {
            styler = resolver.forContext(view.context)
            det = styler.checkedPalette()
            score = 2
        } else {
            styler = resolver.forContext(view.context)
            det = styler.palette
            score = 1
        }

        val colorA = det.getColorAt(score)
        val checked2 = checkedState
        val styler2 = resolver.forContext(view.context)
        // Labels take the accent colour when checked, else base palette index 9.
        val colorB = if (checked2) styler2.accentColor() else styler2.palette.getColorAt(9)

        (activity.scoreView.value as View).setBackgroundColor(colorA)
        (activity.leftTextView.value as TextView).setTextColor(colorB)
        (activity.rightTextView.value as TextView).setTextColor(colorB)
    }
}
