package widgets

import android.app.Activity
import android.view.View

/**
 * Holds one view of a screen, found by id in the activity or given directly.
 */
open class ViewWidget(@JvmField val widgetView: View) {

    constructor(activity: Activity, id: Int) : this(activity.findViewById<View>(id)!!)

    /** The view with this id inside parent (a list row). */
    constructor(parent: View, id: Int) : this(parent.findViewById<View>(id)!!)

    /** Shows the view, or takes it out of the layout (GONE). */
    open fun setVisible(visible: Boolean) {
        widgetView.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
