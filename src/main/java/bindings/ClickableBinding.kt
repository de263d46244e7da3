package bindings

import android.app.Activity
import android.view.View

/** A clickable view of a screen, found by id. */
class ClickableBinding(activity: Activity, id: Int) {
    @JvmField
    val view: View = activity.findViewById(id)!!
}
