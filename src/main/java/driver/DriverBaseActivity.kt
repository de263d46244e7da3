package driver

import androidx.appcompat.app.AlertDialog
import app.alerts.Alert
import app.dialogs.DialogView
import app.manager.AlertHost
import app.manager.StateModel
import app.screens.ScreenView
import base.BaseActivity
import java.util.function.Consumer

/** A driver screen: it holds the state it shows and shows alerts as dialogs. */
open class DriverBaseActivity : BaseActivity(), ScreenView, DialogView, AlertHost {

    @JvmField
    var state: StateModel? = null

    fun applyState(state: StateModel) {
        this.state = state
    }

    /** Runs the action with this screen as the alert host. */
    fun runWithHost(action: Consumer<in AlertHost>) {
        action.accept(this)
    }

    override fun showAlert(alert: Alert) {
        AlertDialog.Builder(this).setTitle(alert.title).setMessage(alert.message).show()
    }
}
