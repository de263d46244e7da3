package controls

import android.app.Activity
import android.widget.ImageView

/** An image view of a screen, given or found by id. */
class ImageBinding(@JvmField val view: ImageView) {
    constructor(activity: Activity, id: Int) : this(activity.findViewById<ImageView>(id)!!)
}
