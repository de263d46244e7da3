package controls

import android.app.Activity
import android.widget.TextView

/** A text view of a screen, found by id. */
class TextBinding(activity: Activity, id: Int, @JvmField val kind: Int) {
    @JvmField
    val view: TextView = activity.findViewById(id)!!
}
