package widgets

import android.widget.CompoundButton
import java.util.function.Consumer

/**
 * A two-state view (switch, check box). checkedState is the state the owner wants shown;
 * applyState puts it on the view, and a change made by the user comes back through
 * setCheckedByUser.
 */
abstract class CheckableWidget(compat: CompoundButton) : ViewWidget(compat) {

    @JvmField
    var consumer: Consumer<Boolean>? = null

    @JvmField
    var checkedState: Boolean = compat.isChecked

    abstract fun setCallback(value: Consumer<Boolean>?)

    abstract fun applyState()

    /** Takes the user's change as the new state; the view already shows it. */
    fun setCheckedByUser(checked: Boolean) {
        checkedState = checked
    }
}
