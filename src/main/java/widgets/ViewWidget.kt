package widgets

import android.app.Activity
import android.view.View

/**
 * Holds one view of a screen, found by id in the activity or given directly.
 */
open class ViewWidget(@JvmField val widgetView: View) {

    constructor(activity: Activity, id: Int) : this(activity.findViewById<View>(id)!!)
}
