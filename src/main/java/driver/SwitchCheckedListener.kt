/*
 * Relays each switch toggle to the owning holder as a user change, then to the optional callback;
 * applyState detaches it during its own writes.
 */
package driver

import android.widget.CompoundButton
import callbacks.CheckedConsumer
import java.util.function.Consumer

class SwitchCheckedListener(
    val owner: DriverMainSwitchViewHolder,
    callback: CheckedConsumer?
) : CompoundButton.OnCheckedChangeListener {

    val callback: Consumer<Boolean>? = callback

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        owner.setCheckedByUser(isChecked)
        callback?.accept(isChecked)
    }
}
