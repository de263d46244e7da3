package driver

import android.view.View
import android.widget.CompoundButton
import java.util.function.Consumer
import widgets.CheckableWidget

/**
 * The switch of a list row (found by id in the row view). The owner's callback hears the user's
 * changes; applyState shows checkedState without calling it back.
 */
class Company(itemView: View, id: Int) : CheckableWidget(itemView.findViewById<CompoundButton>(id)!!) {

    override fun setCallback(value: Consumer<Boolean>?) {
        consumer = value
    }

    override fun applyState() {
        (widgetView as CompoundButton).isChecked = checkedState
    }
}
