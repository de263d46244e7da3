package app.navigation.activity

import android.app.Activity
import android.content.Intent
import app.transition.PageTransition
import appnavigation.AppNavigator
import drivernavigation.DriverNavigator
import transitions.Transition

/** Opens pages as activities of [activity], for a result under the page id. */
open class ActivityPageNavigator(@JvmField val activity: Activity) : AppNavigator, DriverNavigator {

    /** The transition of the last page opened. */
    @JvmField
    var lastTransition: PageTransition? = null

    fun showPage(page: Class<*>, requestCode: Int, transition: PageTransition?) {
        lastTransition = transition
        activity.startActivityForResult(Intent(activity, page), requestCode)
    }

    /** The transition of the last screen opened through [navigate]. */
    @JvmField
    var lastScreenTransition: Transition? = null

    override fun navigate(screen: Class<*>, requestCode: Int, transition: Transition) {
        lastScreenTransition = transition
        activity.startActivityForResult(Intent(activity, screen), requestCode)
    }
}
