package widgets

import android.view.View

/**
 * The payment sheet of the payment screen. update() shows the current state on the container:
 * enabled with the active colour while started, disabled with the inactive colour otherwise.
 * Without a container it does nothing.
 */
class PaymentSheet {

    @JvmField
    var activeColor = 0

    @JvmField
    var inactiveColor = 0

    @JvmField
    var container: View? = null

    @JvmField
    var started = false

    fun update() {
        val view = container ?: return
        view.isEnabled = started
        view.setBackgroundColor(if (started) activeColor else inactiveColor)
    }
}
