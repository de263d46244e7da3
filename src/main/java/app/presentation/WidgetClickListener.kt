package app.presentation

import android.view.View
import android.widget.CompoundButton
import widgets.CheckableWidget

/**
 * Click listener of a screen widget; kind picks what a click does. Kind 7: a two-state widget
 * takes the view's new checked state as the user's and hands it to its callback.
 */
class WidgetClickListener(@JvmField val widget: Any, @JvmField val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            7 -> {
                val checkable = widget as CheckableWidget
                val checked = (view as CompoundButton).isChecked
                checkable.setCheckedByUser(checked)
                checkable.consumer?.accept(checked)
            }
        }
    }
}
