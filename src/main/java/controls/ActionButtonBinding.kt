package controls

import android.app.Activity
import android.view.View

/** An action button of a screen, found by id; its state and action are set after construction. */
class ActionButtonBinding(activity: Activity, id: Int) {
    @JvmField
    val view: View = activity.findViewById(id)!!

    @JvmField
    var state: Any? = null

    /** Set as the button's click listener when it is one. */
    var action: Any? = null
        set(value) {
            field = value
            view.setOnClickListener(value as? View.OnClickListener)
        }
}
