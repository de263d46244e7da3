package bindings

import android.app.Activity
import android.widget.TextView

/** A text label of a screen; without a view it is the screen's own title (kind 7). */
class LabelBinding(@JvmField val activity: Activity, @JvmField val view: TextView?, @JvmField val kind: Int) {
    constructor(activity: Activity, kind: Int) : this(activity, null, kind)
}
