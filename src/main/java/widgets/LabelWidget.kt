package widgets

import android.app.Activity

/** A text label of a screen. */
class LabelWidget(activity: Activity, id: Int) : ViewWidget(activity, id)
