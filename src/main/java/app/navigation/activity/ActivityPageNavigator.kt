package app.navigation.activity

import android.app.Activity
import android.content.Intent
import app.transition.PageTransition

/** Opens pages as activities of [activity], for a result under the page id. */
open class ActivityPageNavigator(@JvmField val activity: Activity) {

    /** The transition of the last page opened. */
    @JvmField
    var lastTransition: PageTransition? = null

    fun showPage(page: Class<*>, requestCode: Int, transition: PageTransition?) {
        lastTransition = transition
        activity.startActivityForResult(Intent(activity, page), requestCode)
    }
}
