package widgets

import android.app.Activity

/** A panel (a group of views) of a screen. */
open class PanelWidget(activity: Activity, id: Int) : ViewWidget(activity, id)
