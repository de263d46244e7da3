package controls

import android.app.Activity
import android.view.View

/** A button of a screen, found by id. */
class ButtonBinding(activity: Activity, id: Int, @JvmField val kind: Int) {
    @JvmField
    val view: View = activity.findViewById(id)!!
}
