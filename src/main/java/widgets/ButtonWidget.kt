package widgets

import android.app.Activity

/** A button of a screen. */
open class ButtonWidget(activity: Activity, id: Int) : ViewWidget(activity, id)
