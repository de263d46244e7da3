package app.manager

import app.alerts.Alert

/** A screen that can show an alert. */
interface AlertHost {
    fun showAlert(alert: Alert)
}
